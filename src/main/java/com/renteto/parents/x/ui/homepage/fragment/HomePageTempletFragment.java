/*
 * Drives the home screen. It wires the header controls, the banner, the four shortcut tiles, the
 * notice flipper, the discount pager and the recommended-course list, and routes taps to other
 * activities. Content comes from a HomePagePresenter, which onViewCreated starts with loadHomeAds
 * and loadAll; the presenter answers through the HomeView callbacks such as showMessages,
 * showLessons, showDiscountGoods and showRefresh. Scrolling fades in the toolbar and status-bar
 * backgrounds using metrics measured after layout, and a hook reached by reflection on the refresh
 * header hides the toolbar while pulling. Location updates start only from the permission-granted
 * callback for request code 3, and stop when a refresh ends or the view is destroyed.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.ApiInitializer;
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
import com.renteto.parents.x.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.ui.callback.IndexListener;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.ui.homepage.activity.AdvertWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusSearchListFirstTempletNewActivity;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.ui.homepage.activity.CourseSearchListTempletFitstActivity;
import com.renteto.parents.x.ui.homepage.activity.MessageActivity;
import com.renteto.parents.x.ui.homepage.activity.OtoSearchListFirstTempletNewActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherSearchListFirstTempletNewActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.app.ui.homepage.adapter.FeaturedGoodsAdapter;
import com.renteto.parents.app.ui.homepage.adapter.GrabDiscountPagerAdapter;
import com.renteto.parents.app.ui.homepage.adapter.RecommendedCoursesAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomeView;
import com.renteto.parents.x.ui.mine.activity.AttendanceDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.jerryschool.utils.AppConstants;
import com.renteto.parents.jerryschool.utils.MapUtils;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.utils.SearchHints;
import com.renteto.parents.jerryschool.utils.ViewUtils;
import com.renteto.parents.x.utils.transformer.PageTransformer;
import com.renteto.parents.x.widget.CallbackableScrollView;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.widget.activedialog.ActiveDialog;
import com.renteto.parents.x.widget.activedialog.bean.AdInfo;
import com.renteto.parents.x.widget.banner.Banner;
import com.renteto.parents.x.widget.banner.listener.OnBannerItemClickListener;
import com.renteto.parents.x.widget.banner.holder.BannerHolderCreator;
import com.renteto.parents.jerryschool.widget.pulltorefresh.RefreshHeaderView;

import java.lang.reflect.Field;
import java.util.List;

import rx.functions.Action1;

/**
 * 首页的碎片
 */
public class HomePageTempletFragment extends BaseMvpFragment implements HomeView, OnBannerItemClickListener {

    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.homeMessage)
    FrameLayout homeMessage;
    @Bind(R.id.homeMessageNum)
    TextView homeMessageNum;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Bound to the swipe_target id, so this is the scroll view inside the swipe layout whose
     * offset drives the toolbar fade.
     */
    @Bind(R.id.swipe_target)
    CallbackableScrollView scroller;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;
    /**
     * Written only by updateToolbarMetrics. All three stay 0 until it first runs, and the fade
     * check scrollThreshold > toolbarHeight is false at 0 > 0, so scrolling changes nothing before
     * measurement.
     */
    private int toolbarHeight = 0;
    private int scrollContentHeight = 0;
    private int scrollThreshold = 0;

    @Bind(R.id.searchIcon)
    ImageView searchIcon;
    @Bind(R.id.searchContainer)
    LinearLayout searchContainer;

    @Bind(R.id.convenientBanner)
    Banner convenientBanner;//顶部广告栏控件
    @Bind(R.id.llGroupBuy)
    LinearLayout llGroupBuy;
    @Bind(R.id.homePageOto)
    LinearLayout homePageOto;
    @Bind(R.id.homePageClass)
    LinearLayout homePageClass;
    @Bind(R.id.homePageTeacher)
    LinearLayout homePageTeacher;
    @Bind(R.id.homePageCampus)
    LinearLayout homePageCampus;
    @Bind(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @Bind(R.id.marqueeLayout)
    LinearLayout marqueeLayout;

    @Bind(R.id.featuredGoods)
    FixedListView featuredGoods;

    /**
     * Replaced on every showLessons call. The page listener reads grabDiscountLayout when it
     * fires, so it always tints the most recently inflated lesson block.
     */
    private View groupBuyView;
    private LinearLayout grabDiscountLayout;
    private ViewPager grabDiscountPager;

    private IndexListener mainActivity;
    /**
     * Created lazily by the first showDiscountGoods after each view creation, and reset to null in
     * onDestroyView, so the header row is added once per view.
     */
    private RecommendedCoursesAdapter recommendedCoursesAdapter;

    //百度定位返回的城市名称和城市ID
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix is skipped. City name and code are only logged; only longitude and
            // latitude are written to the cache.
            if (null != bdLocation) {
                LogUtils.Logger.DEBUG.log("HomePageTempletFragment", "name:%s,code:%s,lng:%s,lat:%s"
                        , bdLocation.getCity()
                        , bdLocation.getCityCode()
                        , bdLocation.getLongitude()
                        , bdLocation.getLatitude());
                CacheUtils.saveLocation(bdLocation.getLongitude(), bdLocation.getLatitude());
            }
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        // Goes through the protected factory so a subclass can supply its own presenter; the casts
        // to HomePagePresenter throughout this class rely on it being one.
        return createHomePagePresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a MainActivity, otherwise this cast throws ClassCastException; it is
        // kept only as an IndexListener.
        mainActivity = (MainActivity) context;
    }

    protected HomePagePresenter createHomePagePresenter() {
        return new HomePagePresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_homepage_templete;
    }

    /**
     * 初始化顶部的广告栏控件
     */
    private void initBanner() {
        // Width is the full screen width and height keeps a 750:410 ratio using integer division;
        // a 1080 px wide screen gives 1080 * 410 / 750 = 590 px.
        ViewGroup.LayoutParams params = convenientBanner.getLayoutParams();
        params.width = DisplayUtils.getScreenWidth(getHostActivity());
        params.height = params.width * 410 / 750;
        convenientBanner.setLayoutParams(params);
        // The build environment picks which set of banner pages is shown. Each branch registers
        // this fragment as the item click listener and starts the banner.
        switch (AppConfig.environment) {
            case JiaYi:
                convenientBanner.setPages(AppConstants.defaultBannerIds).setHolderCreator(new BannerHolderCreator()).setOnItemClickListener(this).start();
                break;
            case Jerry:
                convenientBanner.setPages(AppConstants.jerryBannerIds).setHolderCreator(new BannerHolderCreator()).setOnItemClickListener(this).start();
                break;
            case TengFei:
                convenientBanner.setPages(AppConstants.tengfeiBannerIds).setHolderCreator(new BannerHolderCreator()).setOnItemClickListener(this).start();
                break;
        }
    }

    /**
     * 处理顶部广告栏的点击事件
     *
     * @param position 被点击的广告位置id
     */
    @Override
    public void onIntroItemClick(int position) {
        // Each environment maps positions to fixed pages; a position with no case does nothing.
        // For JiaYi an empty default banner list returns before any page opens.
        switch (AppConfig.environment) {
            case JiaYi:
                if (AppConstants.defaultBannerIds.isEmpty()) return;
                switch (position) {
                    case 0:
                        WebClientActivity.startFromActivity(getHostActivity(), "星辰教育简介", "http://m.school.parents-app.example/Indexs/goodBrief", false);
                        break;
                    case 1:
                        ReportExplainAction.openReportExplain(getHostActivity());
                        break;
                }
                break;
            case Jerry:
                switch (position) {
                    case 0:
                        WebClientActivity.startFromFragment(this, "明远学校简介", "http://m.parents-app.example/Guides/agencyIntro/name:mingyuan", false);
                        break;
                }
                break;
            case TengFei:
                switch (position) {
                    case 0:
                        WebClientActivity.startFromFragment(this, "青松学校简介", ApiConfig.mobileUrl + "statics/qingsong", false);
                        break;
                }
                break;
        }
    }

    /**
     * 绑定顶部的所有点击事件
     */
    public void bindClicks() {
        //点击了切换城市
        addSubscription(RxView.clicks(city)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Request code 1 is the one onActivityResult checks to detect a city
                        // change.
                        ActivityNavigator.INSTANCE.startForResult(HomePageTempletFragment.this, ChangeCityActivity.class, 1);
                    }
                }));
        //点击了搜索框跳转到搜索页面
        addSubscription(RxView.clicks(search)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.startFromFragment(HomePageTempletFragment.this, new SearchFilter.Builder().defaultFilter());
                    }
                }));
        //点击了在线领航
        addSubscription(RxView.clicks(homePageOto)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    // Each shortcut tile opens its own list screen seeded with a preset filter
                    // from SearchFilter.Builder; the class tile reuses the default filter that the
                    // search box also uses.
                    @Override
                    public void call(Void aVoid) {
                        OtoSearchListFirstTempletNewActivity.start(getActivity(), new SearchFilter.Builder().otoFilter(), null);
                    }
                }));
        //点击了经典小课
        addSubscription(RxView.clicks(homePageClass)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        CourseSearchListTempletFitstActivity.start(getActivity(), new SearchFilter.Builder().defaultFilter(), null);
                    }
                }));
        //点击了乐活老师
        addSubscription(RxView.clicks(homePageTeacher)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        TeacherSearchListFirstTempletNewActivity.start(getActivity(), new SearchFilter.Builder().teacherFilter(), null);
                    }
                }));
        //点击了品牌校区
        addSubscription(RxView.clicks(homePageCampus)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        CampusSearchListFirstTempletNewActivity.start(getActivity(), new SearchFilter.Builder().campusFilter(), null);
                    }
                }));
        //未读消息数量变化时更新标记
        ((HomePagePresenter) presenter).addSubscription(EventBus.observe(Counter.class).subscribe(new Action1<Counter>() {
            // This subscription is added to the presenter rather than to the fragment. Every
            // Counter event simply re-reads the static total in updateMessageBadge.
            @Override
            public void call(Counter counter) {
                updateMessageBadge();
            }
        }));
        //点击消息触发
        addSubscription(RxView.clicks(findViewById(R.id.homeMessage))
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Logged-in users open the message list. Others go to a login screen
                        // chosen by environment, with JiaYi using the password login.
                        if (UserSession.isLoggedIn()) {
                            MessageActivity.start(HomePageTempletFragment.this);
                        } else {
                            switch (AppConfig.environment) {
                                case JiaYi:
                                    PwdLoginActivity.start(getActivity(), null);
                                    break;
                                case TengFei:
                                case Jerry:
                                    LoginActivity.start(getActivity(), null);
                                    break;
                            }
                        }
                    }
                }));

        // Pulling asks the presenter to reload everything. In this class the indicator is cleared
        // only by showRefresh(false) or showLoadError.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((HomePagePresenter) presenter).refreshAll(true, true);
            }
        });
    }

    /**
     * 根据未读消息数量更新消息图标上的标记
     */
    public void updateMessageBadge() {
        // A null total and a total of 0 or less both hide the badge, and counts above 9 are capped
        // as text: 5 shows "5" and 12 shows "9+".
        if (Counter.total != null) {
            if (Counter.total > 0) {
                if (Counter.total > 9) {
                    homeMessageNum.setText("9+");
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
        super.onViewCreated(view, savedInstanceState);
        //更换搜索框显示的文字
        search.setHint(SearchHints.getHintResId());
        //绑定所有的点击事件
        bindClicks();
        //初始化广告栏目
        initBanner();
        //设置当前所在城市
        city.setText(CacheUtils.getLastCityName(AppConstants.SelectionOption.DEFAULT.getLabel()));

        // Queues a first metrics measurement for after layout and installs the toolbar fade; the
        // next line hooks the refresh header so the toolbar hides while pulling.
        initScrollListener();
        initRefreshTrigger();

        //加载广告栏内容
        ((HomePagePresenter) presenter).loadHomeAds();
        //加载其余页面内容
        ((HomePagePresenter) presenter).loadAll(true, true);
    }

    /**
     * 填充公告栏内容
     */
    @Override
    public void showMessages(List<HomeMessageResponse.ResultBean> messages) {
        // The notice bar is made visible even for an empty list. Old children are removed first so
        // repeated calls do not stack entries.
        marqueeLayout.setVisibility(View.VISIBLE);

        viewFlipper.removeAllViews();
        final boolean hasMessages = messages != null && !messages.isEmpty();
        if (hasMessages) {
            for (final HomeMessageResponse.ResultBean message : messages) {
                // One tips view is inflated per message. The final loop variable lets each click
                // open the details for its own message, passing that message's goods and student
                // ids plus the app id.
                View inflate = View.inflate(getActivity(), R.layout.view_kaoqin_tips, null);
                TextView tvTips = (TextView) inflate.findViewById(R.id.tvTips);
                TextView tvInfos = (TextView) inflate.findViewById(R.id.tvInfos);
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(message.title);
                tvInfos.setText(message.push_alert);
                viewFlipper.addView(inflate);
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AttendanceDetailsActivity.start(getHostActivity(), message.goods_name, message.student_id, message.goods_id, ApiInitializer.getAppId());
                    }
                });

            }
        } else {
            // With no messages, a single tips view is added as a placeholder, with no text filled
            // in and no click handler.
            View inflate = View.inflate(getActivity(), R.layout.view_kaoqin_tips, null);
            viewFlipper.addView(inflate);
        }
    }

    /**
     * 暂无信息时隐藏公告栏和优惠课程
     */
    @Override
    public void showEmpty() {
        // Hides both the notice bar and the lesson block; showMessages and showLessons make them
        // visible again.
        marqueeLayout.setVisibility(View.GONE);
        llGroupBuy.setVisibility(View.GONE);
    }

    /**
     * 需要显示的广告
     *
     * @param ads 广告信息集合
     */
    @Override
    public void showAds(List<AdInfo> ads) {
        // An empty list shows no dialog, and ads must not be null because isEmpty is called on it
        // directly. Clicking an ad opens its URL and then dismisses the dialog.
        if (ads.isEmpty()) return;
        final ActiveDialog adDialog = new ActiveDialog(getActivity(), ads);
        adDialog.setOnAdClickListener(new ActiveDialog.OnAdClickListener() {
            @Override
            public void onAdClick(View v, AdInfo ad) {
                AdvertWebViewActivity.start(getActivity(), ad.getUrl());
                adDialog.dismiss();
            }
        }).setDelay(100).setDimAmount(0.6f).setGravity(-11).show();
    }

    /**
     * @param hotRecommendGoodsResponses 推荐的课程列表
     */
    @Override
    public void showDiscountGoods(final DiscountHotRecommendGoodsResponse.ResultBean hotRecommendGoodsResponses) {
        // A null response is ignored, but hot_goods itself must be non-null. The header row and
        // adapter are created only on the first call for the current view.
        if (hotRecommendGoodsResponses == null) return;
        if (recommendedCoursesAdapter == null) {
            View parent = View.inflate(getHostActivity(), R.layout.recommended_courses_head_templete, null);
            recommendedCoursesAdapter = new RecommendedCoursesAdapter(getHostActivity());
            featuredGoods.addHeaderView(parent);
            featuredGoods.setAdapter(recommendedCoursesAdapter);
        }
        // The list is hidden when there are no hot goods, but the adapter still receives the empty
        // list.
        ViewUtils.setVisible(featuredGoods, !hotRecommendGoodsResponses.hot_goods.isEmpty());
        recommendedCoursesAdapter.setCourses(hotRecommendGoodsResponses.hot_goods);
        // The listener is replaced on every call, so it reads the latest response. Position 0 is
        // the header row, so row i maps to hot_goods index i - 1; tapping the first course (i = 1)
        // opens hot_goods.get(0).
        featuredGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) return;
                CourseDetailsActivity.start(getActivity(), hotRecommendGoodsResponses.hot_goods.get(i - 1).id);
            }
        });
        //更新准备变换的metrics
        getActivity().getWindow().getDecorView().post(new Runnable() {
            // Posted to the decor view so measurement runs after the new rows change the scroll
            // content height, which scrollThreshold depends on.
            @Override
            public void run() {
                updateToolbarMetrics();
            }
        });

    }

    /**
     * 读取优惠课程的列表填入显示到界面上。
     *
     * @param data 优惠课程内容
     */
    @Override
    public void showLessons(List<StudentLessonResponse.ResultBean> data) {
        // Rebuilds the lesson block on each call: old children are removed, and a fresh view and
        // pager are inflated, so listeners on the earlier pager go with it.
        llGroupBuy.removeAllViews();
        llGroupBuy.setVisibility(View.VISIBLE);
        groupBuyView = LayoutInflater.from(getActivity()).inflate(R.layout.home_page_lesson, null, false);
        grabDiscountLayout = (LinearLayout) groupBuyView.findViewById(R.id.llGrabDiscount);
        grabDiscountPager = (ViewPager) groupBuyView.findViewById(R.id.vpGrabDiscount);
        //设置页与页的边距
        grabDiscountPager.setPageMargin(40);
        grabDiscountPager.setPageTransformer(true, new PageTransformer());
        if (data != null && !data.isEmpty()) {
            // The off-screen limit equals the lesson count, so with 4 lessons up to 4 pages on
            // each side stay alive and none are recreated while swiping.
            grabDiscountPager.setOffscreenPageLimit(data.size());
            grabDiscountPager.setAdapter(new GrabDiscountPagerAdapter(data, getActivity()));
            if (data.size() > 1) {
                // With more than one lesson, the pager opens on the second page with background 1.
                // A single lesson stays on page 0 with background 0, matching the naming the page
                // listener uses.
                grabDiscountPager.setCurrentItem(1);
                grabDiscountLayout.setBackgroundResource(R.mipmap.grab_discount_bg1);
            } else {
                grabDiscountLayout.setBackgroundResource(R.mipmap.grab_discount_bg0);
            }
            //监听ViewPager切换监听
            grabDiscountPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The background is looked up by name, grab_discount_bg plus the page index,
                    // so selecting page 2 needs a mipmap named grab_discount_bg2.
                    grabDiscountLayout.setBackgroundResource(ViewUtils.getMipmapResId(getActivity(), "grab_discount_bg" + position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            // Null or empty data still gets an adapter and background 1, but no page listener is
            // added.
            grabDiscountPager.setAdapter(new GrabDiscountPagerAdapter(data, getActivity()));
            grabDiscountLayout.setBackgroundResource(R.mipmap.grab_discount_bg1);
        }
        llGroupBuy.addView(groupBuyView);
    }


    /**
     * Measures the toolbar and the scroll view's first child, so it has to run after layout; both
     * callers post it to the decor view for that reason.
     */
    public void updateToolbarMetrics() {
        toolbarHeight = toolbar.getHeight();
        int[] loc = new int[2];
        toolbar.getLocationInWindow(loc);
        scrollContentHeight = scroller.getChildAt(0).getHeight();
        Rect frame = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The threshold is the visible frame's top plus the content height minus the status bar
        // height. With a top of 72, content of 3000 and a status bar of 72, it is 3000.
        scrollThreshold = frame.top + (scrollContentHeight - DisplayUtils.getStatusBarHeight(getActivity()));
    }

    private void initScrollListener() {
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                updateToolbarMetrics();
            }
        });
        // Fading applies only after measurement has made scrollThreshold larger than the toolbar
        // height; before that, scroll events are ignored.
        scroller.setScrollListener(new CallbackableScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                //根据滚动距离渐变标题栏和状态栏背景的透明度
                if (scrollThreshold > toolbarHeight) {
                    // The integer division happens before the multiply by 4, so full opacity is
                    // reached after about a quarter of the threshold. With a threshold of 1000, t
                    // = 100 gives 25500 / 1000 = 25, times 4 = 100; t = 250 gives 252, and larger
                    // t clamps to 255. A negative t clamps to 0.
                    int scaledT = t * 255 / scrollThreshold * 4;
                    if (scaledT > 255) scaledT = 255;
                    if (scaledT < 0) scaledT = 0;
                    int alpha = scaledT;
                    toolbar.setBackgroundColor(Color.argb(alpha, 255, 203, 34));
                    // With dark mode applied, the status bar strip fades to the toolbar's color;
                    // otherwise it fades to black.
                    if (StatusBarUtils.darkModeApplied) {
                        statusBarPlaceHolder.setBackgroundColor(Color.argb(alpha, 255, 203, 34));
                    } else {
                        statusBarPlaceHolder.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
                    }
                    // Above half of 255, meaning alpha 128 and up, the search views switch to
                    // their selected state; below it they switch back.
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
     * Sets the selected state on the field, icon and container together, so the three views always
     * share one state.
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
     * Written by the refresh header callbacks; onReset shows the toolbar again only while this is
     * true.
     */
    boolean toolbarVisible = true;

    private void initRefreshTrigger() {
        try {
            // Reads the swipe layout's private mHeaderView field by reflection. Any failure, such
            // as the field being absent, is swallowed, and the toolbar then stays visible during
            // refreshes.
            Field field = swipeToLoadLayout.getClass().getDeclaredField("mHeaderView");
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            View header = (View) field.get(swipeToLoadLayout);
            if (header instanceof RefreshHeaderView) {
                ((RefreshHeaderView) header).setTriggerDelegate(new SwipeTrigger() {
                    @Override
                    public void onPrepare() {
                        // A pull has started, so the toolbar is hidden but keeps its space in the
                        // layout.
                        toolbarVisible = true;
                        toolbar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSwipe(int distance, boolean userComplete) {

                    }

                    @Override
                    public void onRelease() {
                        toolbarVisible = false;
                    }

                    @Override
                    public void complete() {
                        toolbarVisible = true;
                    }

                    @Override
                    public void onReset() {
                        // The toolbar returns on reset only if the pull reached complete or was
                        // never released. A release followed by a reset without complete leaves it
                        // invisible.
                        if (toolbarVisible) toolbar.setVisibility(View.VISIBLE);
                    }
                });
            }
        } catch (Exception e) {
            //ignore
        }
    }


    @Override
    public void hideLoading() {
        // The location permission is requested once loading finishes, and again on every call; a
        // grant starts location updates.
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        PermissionManager.getInstance()
                .with(this)
                .permissions(Permission.Group.LOCATION)
                .requestCode(3)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result so the PermissionManager can call the methods annotated with the
        // matching request code, here 3.
        PermissionManager.dispatch(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(requestCode = 3)
    public void onLocationPermissionGranted() {
        // Starts updates into locationListener; showRefresh(false) and onDestroyView stop them.
        MapUtils.startLocation(locationListener);
    }

    @Override
    public void showRefresh(boolean isRefresh) {
        if (isRefresh) {
            // Starting a refresh asks for location again. Ending one clears the indicator and
            // detaches the listener.
            requestLocationPermission();
        } else {
            swipeToLoadLayout.setRefreshing(false);
            MapUtils.stopLocation(locationListener);
        }
    }

    @PermissionDenied(requestCode = 3)
    public void onLocationPermissionDenied(String permission) {
        //拒绝授权,不影响界面加载
        showToast(R.string.toast_error_location_permission_denied);
        // After the toast, overwrites any cached coordinates with 0, 0; the page keeps loading
        // regardless.
        CacheUtils.saveLocation(0, 0);
    }

    /**
     * 城市选择返回更新选择的城市名称，
     * 刷新整个首页内容
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, from the city picker, together with result code 2 updates the city
        // text and asks the presenter to reload if the city changed.
        if (requestCode == 1 && resultCode == 2) {
            city.setText(CacheUtils.getLastCityName(AppConstants.SelectionOption.DEFAULT.getLabel()));
            ((HomePagePresenter) presenter).reloadIfCityChanged(true, true);
        }
    }

    @Override
    public void showLoadError() {
        // Only stops the refresh indicator; location updates keep running until showRefresh(false)
        // or onDestroyView.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // Location is stopped before the view goes away. Clearing the adapter makes the next view
        // build a fresh header and adapter in showDiscountGoods.
        MapUtils.stopLocation(locationListener);

        super.onDestroyView();
        recommendedCoursesAdapter = null;
        FeaturedGoodsAdapter.clearCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-turning starts here and is stopped in onStop, not in onPause.
        convenientBanner.startTurning();
    }

    @Override
    public void onStop() {
        super.onStop();
        convenientBanner.stopTurning();
    }

    /**
     * UI第一次初始化完成标志位
     */
    private boolean hasBeenVisible = false;

    /**
     * Records the first time the fragment becomes visible while its view exists; the flag only
     * ever goes from false to true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            if (isVisibleToUser && !hasBeenVisible) {
                hasBeenVisible = true;
            }
        }

    }

}
