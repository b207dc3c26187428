/*
 * Runs the home tab: on view creation it wires clicks and event subscriptions, sizes the banner
 * and query tiles, restores the cached city name, and asks HomePagePresenter to load ads and
 * content. The presenter answers through the HomeView callbacks, which fill the discount pager,
 * the hot-goods list and the ad dialog, and end the refresh indicator. Scrolling fades the toolbar
 * and status-bar placeholder in, using heights that measureToolbar reads after layout. When
 * loading ends or a refresh is asked for, location permission is requested under code 3; once
 * granted, location fixes are written to CacheUtils until the refresh ends or the view is
 * destroyed. AppConfig.environment picks the banner pages, the banner tap targets and the login
 * screen.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.dao.CategoryDao;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.response.CarouselResponse;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.HomeMessageResponse;
import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.common.M.permission.Permission;
import com.renteto.parents.common.M.permission.PermissionManager;
import com.renteto.parents.jerryschool.utils.M.permission.annotation.PermissionDenied;
import com.renteto.parents.jerryschool.utils.M.permission.annotation.PermissionGranted;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.jerryschool.utils.StatusBarUtils;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.jerryschool.utils.LogUtils;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.api.action.ReportExplainAction;
import com.renteto.parents.x.bus.event.Counter;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.jerryschool.widget.adapter.MainPagerAdapter;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.ui.callback.IndexListener;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.ui.homepage.activity.AdvertWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.ui.homepage.activity.MessageActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.app.ui.homepage.adapter.DiscountPagerAdapter;
import com.renteto.parents.app.ui.homepage.adapter.FeaturedCategoriesAdapter;
import com.renteto.parents.app.ui.homepage.adapter.FeaturedGoodsAdapter;
import com.renteto.parents.app.ui.homepage.adapter.RecommendedCoursesAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomeView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.jerryschool.utils.AppConstants;
import com.renteto.parents.jerryschool.utils.MapUtils;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.utils.SearchHints;
import com.renteto.parents.jerryschool.utils.ViewUtils;
import com.renteto.parents.x.utils.transformer.PageTransformer;
import com.renteto.parents.x.widget.CallbackableScrollView;
import com.renteto.parents.jerryschool.widget.FixedGridView;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.widget.activedialog.ActiveDialog;
import com.renteto.parents.x.widget.activedialog.bean.AdInfo;
import com.renteto.parents.x.widget.banner.Banner;
import com.renteto.parents.x.widget.banner.listener.BannerItemClickListener;
import com.renteto.parents.x.widget.banner.holder.BannerViewCreator;
import com.renteto.parents.jerryschool.widget.pulltorefresh.RefreshHeaderView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Implements HomeView so the presenter can push results into the UI, and BannerItemClickListener
 * so banner taps reach onGuideItemClick.
 */
public class HomePageNewFragment extends BaseMvpFragment implements HomeView, BannerItemClickListener{
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.statusBarPlaceHolder)
    View                         statusBarPlaceHolder;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.searchIcon)
    ImageView searchIcon;
    @Bind(R.id.search)
    EditText                     search;
    @Bind(R.id.searchContainer)
    LinearLayout                 searchContainer;
    @Bind(R.id.homeMessageNum)
    TextView                     homeMessageNum;
    @Bind(R.id.homeMessage)
    FrameLayout                  homeMessage;
    @Bind(R.id.convenientBanner)
    Banner convenientBanner;
    @Bind(R.id.ivQueryCampus)
    ImageView ivQueryCampus;
    @Bind(R.id.ivQueryCourse)
    ImageView ivQueryCourse;
    /**
     * Replaced on every showDiscountGoods2 call with the view from the newly inflated discount
     * layout. The page listener swaps its background as pages change.
     */
    private LinearLayout discountBgLayout;
    /**
     * Not bound by ButterKnife because the view exists only after a ViewStub is inflated in
     * initQueryIcons.
     */
    ImageView queryTeacherIcon;
    ImageView queryOneToOneIcon;
    private ViewPager discountPager;
    /**
     * Only one of the two stubs, one or two, is inflated, chosen by AppConfig.isLoggingEnabled().
     */
    @Bind(R.id.one)
    ViewStub one;
    @Bind(R.id.two)
    ViewStub two;
    @Bind(R.id.featuredCategories)
    FixedGridView  featuredCategories;
    @Bind(R.id.llGroupBuy)
    LinearLayout  llGroupBuy;
    private View discountView;
    @Bind(R.id.llMultiple)
    LinearLayout  llMultiple;
    @Bind(R.id.featuredGoods)
    FixedListView  featuredGoods;
    @Bind(R.id.swipe_target)
    CallbackableScrollView scroller;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout      swipeToLoadLayout;

    private FeaturedCategoriesAdapter categoriesAdapter;
    private List<CarouselResponse.Result.Carousel> carousels = new ArrayList<>();
    private List<AdInfo>              ads                    = null;
    private RecommendedCoursesAdapter coursesAdapter;
    /**
     * toolbarHeight, contentHeight and scrollRange stay zero until measureToolbar runs. While
     * scrollRange is not above toolbarHeight, the scroll callback changes nothing.
     */
    private int toolbarHeight = 0;
    private int contentHeight = 0;
    private int scrollRange   = 0;
    /**
     * Set by the refresh trigger: true on prepare and on complete, false on release. onReset shows
     * the toolbar again only while it is true.
     */
    boolean                      isRefreshing   = true;
    /**
     * Used only to switch MainActivity to the category tab when the last featured-category cell is
     * tapped.
     */
    private IndexListener        mainActivity   = null;

    @Override
    protected BasePresenter createPresenter() {
        // Every later cast to HomePagePresenter relies on newPresenter returning that class or a
        // subclass.
        return newPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity; any other host makes this cast throw ClassCastException
        // when the fragment attaches.
        mainActivity = (MainActivity) context;
    }

    protected HomePagePresenter newPresenter() {
        return new HomePagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_homepage;
    }



    /**
     * Sizes the banner to the full screen width and a 750:410 aspect, then loads the environment's
     * page ids. For example, a 1080px screen gives 1080 * 410 / 750 = 590px in height.
     * Environments other than JiaYi and Jerry get no pages.
     */
    private void initBanner() {
        ViewGroup.LayoutParams layoutParams = convenientBanner.getLayoutParams();
        layoutParams.width = DisplayUtils.getScreenWidth(getHostActivity());
        layoutParams.height = layoutParams.width * 410 / 750;
        convenientBanner.setLayoutParams(layoutParams);
        switch (AppConfig.environment) {
            case JiaYi:
                convenientBanner.setPages(AppConstants.defaultBannerIds)
                        .setHolderCreator(new BannerViewCreator())
                        .setOnItemClickListener(this)
                        .start();
                break;
            case Jerry:
                convenientBanner.setPages(AppConstants.jerryBannerIds)
                        .setHolderCreator(new BannerViewCreator())
                        .setOnItemClickListener(this)
                        .start();
                break;
        }

    }
    @Override
    public void onGuideItemClick(int position) {
        switch (AppConfig.environment) {
            case JiaYi:
                if (!AppConstants.defaultBannerIds.isEmpty()) {
                    switch (position) {
                        case 0:
                            WebClientActivity.startFromActivity(getHostActivity(), "示例教育简介", "http://m.school.parents.example/Indexs/goodBrief", false);
                            break;
                        case 1:
                            ReportExplainAction.openReportExplain(getHostActivity());
                            break;
                        default:
                            break;
                    }
                }
                break;
            case Jerry:
                switch (position) {
                    case 0:
                        WebClientActivity.startFromFragment(this,"样本学校简介","http://m.parents.example/Guides/agencyIntro/name:sample",false);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }



    /**
     * Each click stream passes through RxHelper.throttle before it acts. Subscriptions are
     * registered with addSubscription, except the Counter one, which the presenter owns.
     */
    public void bindListeners() {
        //城市点击
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(city)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Request code 1 is matched in onActivityResult together with result code
                        // 2 to refresh the city label.
                        ActivityNavigator.launcher.startForResult(HomePageNewFragment.this, ChangeCityActivity.class, 1);
                    }
                }));

        //搜索点击
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(search)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.startFromFragment(HomePageNewFragment.this, new SearchFilter.SearchFilterBuilder().build());
                    }
                }));

        //消息数量
        ((HomePagePresenter) presenter).addSubscription(EventBus.observe(Counter.class).subscribe(new Action1<Counter>() {
            @Override
            public void call(Counter counter) {
                // Ignores the event's payload and rereads the static Counter.total.
                updateMessageBadge();
            }
        }));

        //消息点击
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(findViewById(R.id.homeMessage))
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A logged-out user is sent to a login screen that depends on the
                        // environment. Environments other than JiaYi and Jerry do nothing on the
                        // tap.
                        if (UserSession.isLoggedIn()) {
                            MessageActivity.start(HomePageNewFragment.this);
                        } else {
                            switch (AppConfig.environment) {
                                case JiaYi:
                                    PwdLoginActivity.start(getActivity(), null);
                                    break;
                                case Jerry:
                                    LoginActivity.start(getActivity(),null);
                                    break;
                            }

                        }
                    }
                }));

        //精选分类的点击
        addSubscription(RxAdapterView.itemClickEvents(featuredCategories)
                .compose(RxHelper.<com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent>throttle())
                .subscribe(new Action1<com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent>() {
                    @Override
                    public void call(com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent itemEvent) {
                        int position = itemEvent.position();
                        // The last cell switches tabs instead of searching. For example, with 10
                        // categories, position 9 opens MainPagerAdapter.categoryTab.
                        if (position == categoriesAdapter.getCount() - 1) {
                            if (mainActivity != null) {
                                mainActivity.onSelected(MainPagerAdapter.categoryTab);
                            }
                        } else {
                            // Only in Jerry builds does position 0 open a one-to-one search
                            // instead of a category search.
                            if (position == 0 && (AppConfig.Environment.Jerry == AppConfig.environment)) {
                                SearchFilter searchFilter = new SearchFilter.SearchFilterBuilder().oneToOne();
                                SearchListActivity.startFromFragment(HomePageNewFragment.this, searchFilter);
                            } else {
                                long startTimestamp = System.currentTimeMillis();
                                CategoryDao categoryDao = DaoSessionHelper.getDaoSession().getCategoryDao();
                                String categoryName = categoriesAdapter.getCategory(position).name;
                                LogUtils.Logger.DEFAULT.log("HomePageFragment", categoryName);

                                // Finds top-level categories (Pid "0") in the local DAO whose name
                                // equals the tapped cell's name, and uses the first match.
                                List<Category> categories = categoryDao.queryBuilder()
                                        .where(categoryDao.queryBuilder().and(CategoryDao.Properties.Name.eq(categoryName), CategoryDao.Properties.Pid.eq("0")))
                                        .build().list();
                                SearchFilter searchFilter;
                                boolean fromHomePage = false;
                                // When no category matches, an empty filter is sent with
                                // fromHomePage set to true; a match sends a filter for that
                                // category with the flag false.
                                if (categories.size() >= 1) {
                                    searchFilter = new SearchFilter.SearchFilterBuilder().category(categories.get(0)).build();
                                } else {
                                    searchFilter = new SearchFilter.SearchFilterBuilder().build();
                                    fromHomePage = true;
                                }
                                SearchListActivity.startFromFragmentWithCategory(HomePageNewFragment.this, searchFilter, categoryName, fromHomePage);
                                // Logs how long the lookup and launch took, measured from
                                // startTimestamp.
                                LogUtils.Logger.DEFAULT.log("HomePageFragment", "Search category cost %sms", System.currentTimeMillis() - startTimestamp);
                            }
                        }
                    }
                }));

        //下拉刷新的监听
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((HomePagePresenter) presenter).pullToRefresh(true, false);
            }
        });
    }

    /**
     * 显示未读消息数量，超过9显示9+
     */
    public void updateMessageBadge() {
        // Null, zero or negative hides the badge. 1 to 9 shows the number, and for example 12
        // shows "9+".
        if (Counter.total != null) {
            if (Counter.total > 0) {
                if (Counter.total > 9) {
                    homeMessageNum.setText("9" + "+");
                } else {
                    homeMessageNum.setText(Counter.total.toString());
                }
                homeMessageNum.setVisibility(View.VISIBLE);
            } else {
                homeMessageNum.setVisibility(View.GONE);
            }

        } else {
            homeMessageNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters here: listeners and sizing need the bound views before loading starts.
        // categoriesAdapter is created after bindListeners, but the click handler reads it only
        // when a cell is tapped.
        super.onViewCreated(view, savedInstanceState);
        search.setHint(SearchHints.getHintResId());
        bindListeners();
        initBanner();
        initQueryIcons();
        city.setText(CacheUtils.getLastCityName(AppConstants.SelectionOption.DEFAULT.getLabel()));
        initFeaturedCategories();
        initScrollListener();
        initRefreshTrigger();
        ((HomePagePresenter) presenter).loadHomeAds();
        ((HomePagePresenter) presenter).loadAll(true,false);
    }

    @Override
    public void showAds(List<AdInfo> adInfos) {
        // Expects a non-null list; an empty list shows no dialog. Clicking an ad opens its URL and
        // then dismisses the dialog.
        if (!adInfos.isEmpty()) {
            final ActiveDialog dialog = new ActiveDialog(getActivity(), adInfos);
            dialog.setOnAdClickListener(new ActiveDialog.OnAdClickListener() {
                @Override
                public void onAdClick(View view, AdInfo adInfo) {
                    AdvertWebViewActivity.start(getActivity(), adInfo.getUrl());
                    dialog.dismiss();
                }
            }).setMargin(100).setDimAmount(0.6f).setGravity(-11).show();
        }
    }

    @Override
    public void showMessages(List<HomeMessageResponse.ResultBean> data) {

    }

    @Override
    public void showLessons(List<StudentLessonResponse.ResultBean> data) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showDiscountGoods(DiscountHotRecommendGoodsResponse.ResultBean result) {
          // One response feeds two sections: discount_goods goes to the pager and hot_goods to the
          // recommended list.
          showDiscountGoods2(result);
          showHotGoods(result);
    }

    /**
     * Each tile is half of the screen width minus 14dp. Its height keeps a 348:176 aspect on the
     * width minus 6dp, then adds 6dp back. On a 1080px screen at density 3: width = (1080 - 42) /
     * 2 = 519, height = (519 - 18) * 176 / 348 + 18 = 271.
     */
    public void initQueryIcons() {
        int width = (DisplayUtils.getScreenWidth(getHostActivity()) - DisplayUtils.dpToPx(getHostActivity(), 14)) / 2;
        int height = (width - DisplayUtils.dpToPx(getHostActivity(), 6)) * 176 / 348 + DisplayUtils.dpToPx(getHostActivity(), 6);
        ViewUtils.setSize(ivQueryCampus, width, height);
        ViewUtils.setSize(ivQueryCourse, width, height);
        // A ViewStub can be inflated only once, so this method must run once per view. Stub two
        // holds the teacher and one-to-one tiles at normal size.
        if (AppConfig.isLoggingEnabled()) {
            two.inflate();
            queryTeacherIcon = (ImageView) findViewById(R.id.ivQueryTeacher);
            queryOneToOneIcon = (ImageView) findViewById(R.id.ivQueryOneToOne);
            ViewUtils.setSize(queryTeacherIcon, width, height);
            ViewUtils.setSize(queryOneToOneIcon, width, height);
            queryTeacherIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchFilter filter = new SearchFilter.SearchFilterBuilder().teacher();
                    SearchListActivity.startFromFragment(HomePageNewFragment.this, filter);
                }
            });
            queryOneToOneIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchFilter filter = new SearchFilter.SearchFilterBuilder().oneToOne();
                    SearchListActivity.startFromFragment(HomePageNewFragment.this, filter);
                }
            });
        } else {
            one.inflate();
            queryTeacherIcon = (ImageView) findViewById(R.id.ivQueryTeacher);
            // With only the teacher tile, its height uses 366/348. In the same example this gives
            // (519 - 18) * 366 / 348 + 18 = 544, about two normal tiles stacked.
            int queryTeacherH = (width - DisplayUtils.dpToPx(getHostActivity(), 6)) * 366 / 348 + DisplayUtils.dpToPx(getHostActivity(), 6);
            ViewUtils.setSize(queryTeacherIcon, width, queryTeacherH);
            queryTeacherIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchFilter filter = new SearchFilter.SearchFilterBuilder().teacher();
                    SearchListActivity.startFromFragment(HomePageNewFragment.this, filter);
                }
            });
        }

        ivQueryCampus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchFilter filter = new SearchFilter.SearchFilterBuilder().campus();
                SearchListActivity.startFromFragment(HomePageNewFragment.this, filter);
            }
        });

        ivQueryCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchFilter filter = new SearchFilter.SearchFilterBuilder().build();
                SearchListActivity.startFromFragment(HomePageNewFragment.this, filter);
            }
        });

    }

    public void showDiscountGoods2(final DiscountHotRecommendGoodsResponse.ResultBean result) {
        // Clearing the container first keeps reloads from stacking discount views. A null result
        // or an empty discount list hides the section.
        llGroupBuy.removeAllViews();
        if (result != null && !result.discount_goods.isEmpty()) {
            llGroupBuy.setVisibility(View.VISIBLE);
            discountView = LayoutInflater.from(getActivity()).inflate(R.layout.home_page_discount, null, false);
            discountBgLayout = (LinearLayout) discountView.findViewById(R.id.llGrabDiscount);
            discountPager = (ViewPager) discountView.findViewById(R.id.vpGrabDiscount);
            discountPager.setPageMargin(40);
            // The offscreen limit equals the item count, so every discount page stays created.
            discountPager.setOffscreenPageLimit(result.discount_goods.size());
            discountPager.setPageTransformer(true,new PageTransformer());
            discountPager.setAdapter(new DiscountPagerAdapter(result.discount_goods, getActivity()));
            // With two or more items the pager opens on page 1 with background bg1; a single item
            // stays on page 0 with bg0.
            if (result.discount_goods.size() > 1) {
                discountPager.setCurrentItem(1);
                discountBgLayout.setBackgroundResource(R.mipmap.grab_discount_bg1);
            } else {
                discountBgLayout.setBackgroundResource(R.mipmap.grab_discount_bg0);
            }

            discountView.findViewById(R.id.tvMoreLesson).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchFilter filter = new SearchFilter.SearchFilterBuilder().build();
                    CourseFilterPopupWindow.CourseFilter courseFilter = new CourseFilterPopupWindow.CourseFilter();
                    // The filter carries courseType "3" into the search list.
                    courseFilter.courseType = "3";
                    SearchListActivity.startFromActivity(getActivity(), filter, courseFilter);
                }});
            discountPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                @Override
                public void onPageSelected(int position) {
                    // Looks the background up by name, so page 2 loads "grab_discount_bg2". A
                    // mipmap must exist for each page index.
                    discountBgLayout.setBackgroundResource(ViewUtils.getMipmapResId(getActivity(), "grab_discount_bg"+position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {}
            });
            llGroupBuy.addView(discountView);
        } else {
            llGroupBuy.setVisibility(View.GONE);
        }
    }
    /**
     * Needs a finished layout, so callers post it to the decor view. scrollRange is the content
     * height minus the status bar height plus the top of the visible frame. With content 3000,
     * status bar 72 and top 72, it stays 3000.
     */
    public void measureToolbar() {
        toolbarHeight = toolbar.getHeight();
        int[] loc = new int[2];
        toolbar.getLocationInWindow(loc);
        contentHeight = scroller.getChildAt(0).getHeight();
        Rect rect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        scrollRange = contentHeight - DisplayUtils.getStatusBarHeight(getActivity()) + rect.top;
    }


    private void initScrollListener() {
        // Posting defers the measurement until after the pending layout pass; measuring sooner
        // would read zero heights.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                measureToolbar();
            }
        });

        scroller.setScrollCallback(new CallbackableScrollView.ScrollCallback() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (scrollRange <= toolbarHeight) {
                    return;
                } else {
                    // Integer math fades the bar in over the first quarter of scrollRange. With
                    // scrollRange 3000, t = 300 gives 76500 / 3000 = 25, times 4 = 100. t = 760
                    // gives 64 * 4 = 256, clamped to 255. A negative t clamps to 0.
                    int alpha = t * 255 / scrollRange * 4;
                    if (alpha > 0xff) {
                        alpha = 0xff;
                    }
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    toolbar.setBackgroundColor(Color.argb(alpha, 0xef, 0x40, 0x40));
                    // The placeholder gets the toolbar's red at the same alpha when dark mode is
                    // applied, and translucent black otherwise.
                    if(StatusBarUtils.darkModeApplied){
                        statusBarPlaceHolder.setBackgroundColor(Color.argb(alpha, 0xef, 0x40, 0x40));
                    }else{
                        statusBarPlaceHolder.setBackgroundColor(Color.argb(alpha,0,0,0));
                    }

                    // Alpha 128 or more marks the search bar selected, and anything lower clears
                    // it.
                    if (alpha > 127.5) {
                        setSearchBarActive();
                    } else {
                        setSearchBarInactive();
                    }
                }
            }
        });
    }

    /**
     * Keeps the selected state of the search field, icon and container in step.
     */
    private void setSearchBarActive() {
        search.setSelected(true);
        searchIcon.setSelected(true);
        searchContainer.setSelected(true);
    }

    private void setSearchBarInactive() {
        search.setSelected(false);
        searchIcon.setSelected(false);
        searchContainer.setSelected(false);
    }

    /**
     * Reads SwipeToLoadLayout's private mHeaderView field by reflection to attach a trigger
     * delegate. If the field is missing or the header is not a RefreshHeaderView, nothing is
     * attached and errors are swallowed, so the toolbar is never hidden during a pull.
     */
    private void initRefreshTrigger() {
        try {
            final Class<?> contentClass = swipeToLoadLayout.getClass();
            Field field = contentClass.getDeclaredField("mHeaderView");
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            View refreshHeaderView = (View) field.get(swipeToLoadLayout);
            if (refreshHeaderView instanceof RefreshHeaderView) {
                ((RefreshHeaderView) refreshHeaderView).setTriggerDelegate(new SwipeTrigger() {
                    @Override
                    public void onPrepare() {
                        isRefreshing = true;
                        // Hides the toolbar while the refresh header is being pulled.
                        toolbar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSwipe(int y, boolean isComplete) {
                    }

                    @Override
                    public void onRelease() {
                        isRefreshing = false;
                    }

                    @Override
                    public void complete() {
                        isRefreshing = true;
                    }

                    @Override
                    public void onReset() {
                        if (isRefreshing) {
                            toolbar.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void hideLoading() {
        // Loading finishing is what starts the location permission request.
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        // Code 3 links this request to the @PermissionGranted and @PermissionDenied handlers
        // below.
        PermissionManager.getInstance().with(this).permissions(Permission.Group.LOCATION).requestCode(3).request();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to PermissionManager, which calls the annotated method that
        // matches the request code.
        PermissionManager.dispatch(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(requestCode = 3)
    public void onLocationPermissionGranted() {
        // Starts location updates into locationListener. showRefresh(false) and onDestroyView stop
        // them.
        MapUtils.startLocation(locationListener);
    }

    /**
     * showRefresh(false) ends the refresh indicator and stops receiving location updates, and true asks for permission again
     * before locating.
     */
    @Override
    public void showRefresh(boolean mayRefresh) {
        if (mayRefresh) {
            requestLocationPermission();
        } else {
            swipeToLoadLayout.setRefreshing(false);
            MapUtils.stopLocation(locationListener);
        }
    }

    @PermissionDenied(requestCode = 3)
    public void onLocationPermissionDenied(String permission) {
        // On denial, zero coordinates are cached in place of a location.
        showToast(R.string.toast_error_location_permission_denied);
        CacheUtils.saveLocation(0.0, 0.0);
    }

    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Null fixes are ignored. Otherwise longitude and latitude are cached in that order.
            if (bdLocation != null) {
                LogUtils.Logger.DEFAULT.log("HomePageFragment", "name:%s,code:%s,lng:%s,lat:%s",
                        bdLocation.getCity(), bdLocation.getCityCode(), bdLocation.getLongitude(), bdLocation.getLatitude());
                CacheUtils.saveLocation(bdLocation.getLongitude(), bdLocation.getLatitude());
            }
        }
    };

    private void initFeaturedCategories() {
        featuredCategories.setNumColumns(5);
        categoriesAdapter = new FeaturedCategoriesAdapter(getResources());
        featuredCategories.setAdapter(categoriesAdapter);
    }

    private void showHotGoods(final DiscountHotRecommendGoodsResponse.ResultBean result) {
        // A null result leaves the list untouched.
        if (result != null) {
            // The header and adapter are created once per view. Later loads only swap the course list, so
            // no extra header is added.
            if (coursesAdapter == null) {
                View view = View.inflate(getHostActivity(), R.layout.recommended_courses_head, null);
                coursesAdapter = new RecommendedCoursesAdapter(getHostActivity());
                featuredGoods.addHeaderView(view);
                featuredGoods.setAdapter(coursesAdapter);
            }
            // Hides the list, header included, when hot_goods is empty.
            ViewUtils.setVisible(featuredGoods, !result.hot_goods.isEmpty());
            coursesAdapter.setCourses(result.hot_goods);
            // The listener is replaced on each call, so taps always index the latest result.
            featuredGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the header view, so list item n maps to hot_goods[n - 1].
                    if (position != 0) {
                        CourseDetailsActivity.start(getActivity(),result.hot_goods.get(position - 1).id);
                    }
                }
            });

            // The list changes the content height, so scrollRange is measured again after the next
            // layout.
            getActivity().getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    measureToolbar();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from ChangeCityActivity (request 1, result 2) updates the label and asks
        // the presenter to reload for the new city.
        if (requestCode == 1 && resultCode == 2) {
            city.setText(CacheUtils.getLastCityName(AppConstants.SelectionOption.DEFAULT.getLabel()));
            ((HomePagePresenter) presenter).reloadIfCityChanged(true, false);
        }
    }

    @Override
    public void showLoadError() {
        // Ends the pull indicator after a failed load.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {

        // Stops location updates before the view goes away.
        MapUtils.stopLocation(locationListener);
        super.onDestroyView();
        FeaturedGoodsAdapter.clearCache();
        // Clearing the adapter makes the next view's showHotGoods add the header and set the
        // adapter again on the new ListView.
        coursesAdapter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner auto-turns from onResume until onStop.
        convenientBanner.startTurning();
    }

    @Override
    public void onStop() {
        super.onStop();
        convenientBanner.stopTurning();

    }

    /**
     * Lets the first visible hint pass without a reload; each later one calls refreshHome.
     */
    private boolean hasBeenVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, nothing happens, and hasBeenVisible is left unchanged. Otherwise
        // the view is hidden whenever the fragment is not visible to the user.
        if(getView()!=null) {
            getView().setVisibility(isVisibleToUser?View.VISIBLE:View.GONE);
            if (isVisibleToUser) {
                if (hasBeenVisible) {
                    ((HomePagePresenter) presenter).refreshHome();
                } else {
                    hasBeenVisible = true;
                }
            }
        }
    }
}
