/*
 * Drives the home tab: it sizes the banner, asks for location permission, wires click streams and
 * adapters to navigation targets, and renders what HomePagePresenter returns through the
 * HomepageDataView callbacks. onViewCreated builds the adapters before asking the presenter for
 * categories and featured goods, so the show methods have an adapter to fill. Location runs from
 * the permission result or setRefreshing into locationListener, which caches coordinates and asks
 * for the nearest campus; a denied permission asks for it without a fresh fix. The city picker
 * round trip ends in onActivityResult, and the visibility hint decides when pending data is
 * reloaded.
 */
package com.renteto.parents.jerryschool.ui.homepage.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.dao.CategoryDao;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.response.CarouselResponse;
import com.renteto.parents.api.response.FeaturedGoodsResponse;
import com.renteto.parents.api.response.NearestCampusResponse;
import com.renteto.parents.jerryschool.utils.M.permission.annotation.PermissionDenied;
import com.renteto.parents.jerryschool.utils.M.permission.annotation.PermissionGranted;
import com.renteto.parents.common.M.permission.PermissionManager;
import com.renteto.parents.common.M.permission.Permission;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.jerryschool.utils.LogUtils;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.jerryschool.ui.main.MainTabController;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.jerryschool.ui.homepage.adapter.FeaturedCategoriesAdapter;
import com.renteto.parents.jerryschool.ui.homepage.adapter.FeaturedGoodsAdapter;
import com.renteto.parents.jerryschool.ui.homepage.adapter.HomePageBannerAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.jerryschool.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.HomepageDataView;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.jerryschool.utils.MapUtils;
import com.renteto.parents.jerryschool.widget.FixedGridView;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.jerryschool.widget.SimpleTipDialog2;
import com.shizhefei.view.indicator.FixedIndicatorView;

import java.util.List;

import rx.functions.Action1;

public class HomePageFragment extends BaseMvpFragment implements HomepageDataView {

    private static final String TAG = "HomePageFragment";
    /**
     * Must match the requestCode given when requesting and on both annotated handlers below, since
     * that code is what routes the permission result back to them.
     */
    private static final int GET_LOCATION_PERMISSION_REQUEST_CODE = 3;
    @Bind(R.id.city) TextView city;
    @Bind(R.id.search) EditText search;
    @Bind(R.id.campuses) TextView campuses;
    @Bind(R.id.banner) AutoScrollViewPager banner;
    @Bind(R.id.bannerIndicator) FixedIndicatorView bannerIndicator;
    @Bind(R.id.featuredCategories) FixedGridView featuredCategories;
    @Bind(R.id.nearestCampusName) TextView nearestCampusName;
    @Bind(R.id.nearestCampusAddress) TextView nearestCampusAddress;
    @Bind(R.id.emptyTip) TextView emptyTip;
    @Bind(R.id.moreCampus) TextView moreCampus;
    @Bind(R.id.featuredGoods) FixedListView featuredGoods;
    @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
    private HomePageBannerAdapter bannerAdapter;
    private FeaturedCategoriesAdapter categoriesAdapter;
    private FeaturedGoodsAdapter goodsAdapter;
    /**
     * The last campus shown by showNearestCampus. It stays null until one arrives, and tapping the
     * nearest-campus row does nothing while it is null.
     */
    private NearestCampusResponse.Result nearestCampus;
    /**
     * Built on first use by showUnsupportedDialog and reused after that.
     */
    private SimpleTipDialog2 dialog;
    /**
     * Set in onAttach from the host activity. The category grid's last item uses it to switch
     * tabs.
     */
    private MainTabController mainActivity;

    @Override protected BasePresenter2 createPresenter() {
        return createHomePagePresenter();
    }

    @Override public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast requires the host to be a MainActivity; any other host throws
        // ClassCastException here.
        mainActivity = (MainActivity) activity;
    }

    /**
     * createPresenter returns this, and the rest of the class casts presenter to
     * HomePagePresenter. An override must therefore return that type or a subclass of it.
     */
    protected HomePagePresenter createHomePagePresenter() {
        return new HomePagePresenter();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the banner the full screen width and a 750:280 aspect ratio using integer math. On
        // a 1080-pixel screen the height is 1080 * 280 / 750 = 302400 / 750 = 403 pixels, with the
        // fraction dropped.
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = DisplayUtils.getScreenWidth(getHostActivity());
        layoutParams.height = layoutParams.width * 280 / 750;
        banner.setLayoutParams(layoutParams);
        //请求权限
        PermissionManager.newInstance().target(this).permissions(Permission.Group.LOCATION)
                .requestCode(GET_LOCATION_PERMISSION_REQUEST_CODE).request();

        // Each click stream below goes through RxHelper.clickTransformer and is registered with
        // addSubscription. The city picker opens with request code 1, which onActivityResult
        // checks together with result code 2.
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(city).compose(RxHelper.clickTransformer()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ActivityNavigator.IntentLauncher.startForResult(HomePageFragment.this, ChangeCityActivity.class, 1);
            }
        }));
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(search).compose(RxHelper.clickTransformer()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SearchActivity.startFromFragment(HomePageFragment.this, null);
            }
        }));
        // The campuses and moreCampus taps both open the list with the filter from
        // SearchFilter.Builder.buildCampusFilter.
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(findView(R.id.campuses)).compose(RxHelper.clickTransformer()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SearchListActivity.startFromFragment(HomePageFragment.this, new SearchFilter.Builder().buildCampusFilter());
            }
        }));
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(findView(R.id.nearestCampus)).compose(RxHelper.clickTransformer()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //进入校区详情
                if (nearestCampus != null) {
                    CampusDetailActivity.start(HomePageFragment.this, nearestCampus.id);
                }
            }
        }));
        addSubscription(com.jakewharton.rxbinding.widget.RxAdapterView.itemClickEvents(featuredCategories).compose(RxHelper.clickTransformer())
                .subscribe(new Action1<com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent>() {
                    @Override
                    public void call(com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent adapterViewItemClickEvent) {
                        // Both ends of the grid are special. Position 0 shows the
                        // unsupported-course dialog, the last index (getCount() - 1) switches the
                        // main tab to index 1, and every position in between is a category. With
                        // six items, 0 is the dialog, 5 switches the tab and 1 to 4 search.
                        final int position = adapterViewItemClickEvent.position();
                        if (position == 0) {
                            showUnsupportedDialog();
                        } else if (position == categoriesAdapter
                                .getCount() - 1) {
                            if (mainActivity != null) {
                                mainActivity.switchTab(1);
                            }
                        } else {
                            //类别封装在Category对象里
                            long t1 = System.currentTimeMillis();
                            // Looks up the tapped category by name among top-level rows (Pid equal
                            // to "0") in the local greenDAO store. The lookup time is measured
                            // from t1 and logged.
                            CategoryDao las = DaoSessionHelper.getDaoSession()
                                    .getCategoryDao();
                            LogUtils.Logger.DEFAULT.log(TAG,
                                    HomePageFragment.this.categoriesAdapter.getCategory(position).name);
                            //查询条件语句
                            List<Category> list = las.queryBuilder()
                                    .where(las.queryBuilder()
                                            .and(CategoryDao.Properties.Name.eq(HomePageFragment.this.categoriesAdapter.getCategory(position).name),
                                                    CategoryDao.Properties.Pid.eq("0"), new org.greenrobot.greendao.query.WhereCondition[0]))
                                    .build().list();
                            SearchFilter filter = null;
                            // The first matching row becomes the filter's category. With no match,
                            // the search opens with an empty filter instead of failing.
                            if (list.size() >= 1) {
                                filter =
                                        new SearchFilter.Builder().category(list.get(0))
                                                .build();
                            } else {
                                filter = new SearchFilter.Builder().build();
                            }
                            long deltaT = System.currentTimeMillis() - t1;
                            LogUtils.Logger.DEFAULT.log(TAG, "Search category cost %sms", deltaT);
                            SearchListActivity.startFromFragment(HomePageFragment.this, filter);
                        }
                    }
                }));
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(moreCampus).compose(RxHelper.clickTransformer()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SearchListActivity.startFromFragment(HomePageFragment.this, new SearchFilter.Builder().buildCampusFilter());
            }
        }));
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((HomePagePresenter) presenter).reloadAll();
            }
        });

        city.setText(CacheUtils.getLastCityName());
        initCategories();
        initFeaturedGoods();
        showBanners((List) null);

        ((HomePagePresenter) presenter).loadCategories();
        ((HomePagePresenter) presenter).loadFeaturedGoods();
    }

    /**
     * Builds the dialog once and reuses it on later taps. Confirm opens the phone dialer with the
     * number filled in, since ACTION_DIAL does not place the call itself. Cancel only dismisses.
     */
    private void showUnsupportedDialog() {
        if (dialog == null) {
            dialog = new SimpleTipDialog2.Builder().setContext(getHostActivity()).setMessage(
                            getString(R.string.dialog_content_121_courses_un_supported))
                            .setCancelText(getString(R.string.dialog_button_i_known))
                            .setConfirmText(getString(R.string.dialog_button_call_phone))
                            .setCallback(new SimpleTipDialog2.DismissOnlyCallback() {
                                @Override
                                public void onConfirm(DialogInterface dialog) {
                                    Intent intent = new Intent("android.intent.action.DIAL",
                                            Uri.parse("tel:" + "400-000-0000"));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    HomePageFragment.this.startActivity(intent);
                                }

                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    super.onCancel(dialog);
                                }
                            }).create();
        }

        this.dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Passes the raw result to PermissionManager, which routes it to the annotated handler
        // below whose requestCode matches.
        PermissionManager.dispatch(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs once the location request made in onViewCreated is granted. It starts location updates,
     * and each fix then arrives at locationListener.
     */
    @PermissionGranted(requestCode = GET_LOCATION_PERMISSION_REQUEST_CODE)
    public void onLocationPermissionGranted() {
        MapUtils.startLocation(locationListener);
    }

    /**
     * Without permission there is no new fix, so the user is told and the nearest campus is
     * requested anyway, without a fresh location.
     */
    @PermissionDenied(requestCode = GET_LOCATION_PERMISSION_REQUEST_CODE)
    public void onLocationPermissionDenied(String permission) {
        showToast(R.string.toast_error_location_permission_denied);
        ((HomePagePresenter) presenter).loadNearestCampus();
    }

    /**
     * Only the first call creates and attaches the adapter; each banner tap opens the carousel's
     * path in WebClientActivity. Auto-scroll starts only when that first list has more than one
     * item, so a null or single-item list leaves the banner still.
     */
    public void showBanners(List<CarouselResponse.Result.Carousel> list) {
        if (bannerAdapter == null) {
            bannerAdapter = new HomePageBannerAdapter(list,
                    new HomePageBannerAdapter.OnBannerClickListener() {
                        @Override
                        public void onCarouselClick(CarouselResponse.Result.Carousel carousel) {
                            WebClientActivity.startFromFragment(HomePageFragment.this, "星光书院简介",
                                    carousel.path, false);
                        }
                    });
            banner.setAdapter(bannerAdapter);
            if (list != null && list.size() > 1) {
                banner.startAutoScroll();
            }
        }
    }

    /**
     * Must run before the presenter loads categories and before any grid tap, because the grid
     * click handler reads categoriesAdapter.
     */
    private void initCategories() {
        categoriesAdapter = new FeaturedCategoriesAdapter();
        featuredCategories.setAdapter(categoriesAdapter);
    }

    /**
     * Shows the name and address rows and hides the empty tip. nearestCampus must not be null,
     * since its fields are read directly.
     */
    @Override
    public void showNearestCampus(NearestCampusResponse.Result nearestCampus) {
        this.nearestCampus = nearestCampus;
        nearestCampusName.setVisibility(View.VISIBLE);
        nearestCampusAddress.setVisibility(View.VISIBLE);
        emptyTip.setVisibility(View.GONE);
        //显示附近校区名
        nearestCampusName.setText(nearestCampus.name);
        nearestCampusAddress.setText(nearestCampus.address);
    }

    /**
     * Routes the three goods actions. "More" opens an unfiltered list. A class whose id is null or
     * empty shows its name as a tip instead of opening course details. A category opens the list
     * filtered by that category.
     */
    private void initFeaturedGoods() {
        goodsAdapter = new FeaturedGoodsAdapter(new FeaturedGoodsAdapter.OnGoodsActionListener() {
            @Override
            public void onMoreClick(int action) {
                SearchListActivity.startFromFragment(HomePageFragment.this, new SearchFilter.Builder().build());
            }

            @Override
            public void onClassClick(@Nullable String classId, String className) {
                if (TextUtils.isEmpty(classId)) {
                    HomePageFragment.this.showTip(className);
                } else {
                    CourseDetailsActivity.start(HomePageFragment.this, classId);
                }
            }

            @Override
            public void onCategoryClick(Category category) {
                SearchFilter filter = new SearchFilter.Builder().category(category).build();
                SearchListActivity.startFromFragment(HomePageFragment.this, filter);
            }
        });
        featuredGoods.setAdapter(goodsAdapter);
    }

    @Override
    public void showFeaturedGoods(List<FeaturedGoodsResponse.Result.FeaturedGood> goods) {
        // goodsAdapter is created in onViewCreated by initFeaturedGoods, before loadFeaturedGoods
        // is requested.
        goodsAdapter.setGoods(goods);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker's result counts: request 1 with result code 2. The new name is read
        // back from CacheUtils, not from the intent, and then the presenter is told the city
        // changed.
        if (requestCode == 1 && resultCode == 2) {
            city.setText(CacheUtils.getLastCityName());
            ((HomePagePresenter) presenter).onCityChanged();
        }
    }

    @Override
    public void showHomeContent() {
        // Ends the pull-to-refresh spinner; the swipe gesture's listener calls reloadAll.
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Receives location fixes and ignores a null fix. Coordinates are cached before
     * loadNearestCampus is called, so they are stored by the time the presenter starts that load.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                String cityName = bdLocation.getCity();
                String cityCode = bdLocation.getCityCode();
                LogUtils.Logger.DEFAULT.log(TAG, "name:%s,code:%s,lng:%s,lat:%s",
                        cityName, cityCode, bdLocation.getLongitude(),
                        bdLocation.getLatitude());
                CacheUtils.saveLocation(bdLocation.getLongitude(), bdLocation.getLatitude());
                ((HomePagePresenter) presenter).loadNearestCampus();
            }
        }
    };

    @Override
    public void setRefreshing(boolean b) {
        // The flag turns location updates on or off: true starts them with locationListener and
        // false stops them.
        if (b) {
            MapUtils.startLocation(locationListener);
        } else {
            MapUtils.stopLocation(locationListener);
        }
    }

    @Override public void onDestroyView() {
        // Stops updates before the view is torn down, so locationListener gets no more fixes once
        // the views are gone.
        MapUtils.stopLocation(locationListener);
        super.onDestroyView();
    }

    /**
     * False until the fragment is first shown with a view. The first showing only sets it; each
     * later showing reloads pending data.
     */
    private boolean hasBeenVisible = false;

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, getView() is null and the hint changes nothing here. While the
        // tab is not shown, its view is hidden with GONE.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser) {
                if (hasBeenVisible) {
                    ((HomePagePresenter) presenter).reloadPending();
                } else {
                    hasBeenVisible = true;
                }
            }
        }
    }
}
