/*
 * Loads the home page sections (categories, nearest campus and featured goods for the cached city)
 * and reveals the home content once the outstanding loads finish. Each load clears its own loaded
 * flag, sets it on success, and on finish decrements the shared pendingCount, showing the home
 * content when the count is zero or below. reloadPending restarts only the sections whose flag is
 * false and counts them; it runs when a network change event arrives while the view is attached.
 * onCityChanged reloads featured goods and nearest campus when the cached city id differs from the
 * last one seen.
 */
package com.renteto.parents.jerryschool.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.FeaturedGoodsParams;
import com.renteto.parents.api.params.NearestCampusParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.FeaturedGoodsResponse;
import com.renteto.parents.api.response.NearestCampusResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.jerryschool.utils.LogUtils.Logger;
import com.renteto.parents.jerryschool.api.response.callback.EmptyCallback;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.event.NetworkChangedEvent;
import com.renteto.parents.jerryschool.event.ScreenStateEvent;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.HomepageDataView;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.jerryschool.utils.observer.ObjectObserver;

import rx.Subscription;
import rx.functions.Action1;

public class HomePagePresenter extends UpgradePresenter<HomepageDataView> {

    private boolean reloadRequested = false;
    private boolean categoriesLoaded = false;
    private boolean campusLoaded = false;
    private boolean goodsLoaded = false;
    /**
     * City id recorded by reloadAll and onCityChanged. While it is null, the equals check in
     * onCityChanged is false, so the first call reloads.
     */
    private String lastCityId;
    /**
     * Number of section loads still outstanding, set by reloadPending; every load's onFinish
     * decrements it. Loads started outside reloadPending decrement it too, so it can go below
     * zero, which still passes the <= 0 check.
     */
    private int pendingCount = 0;

    /**
     * Network changes trigger reloadPending, and screen state events pass event.on to the view's
     * refreshing indicator. Both handlers do nothing unless a view is attached.
     */
    @Override protected void subscribeEvents() {
        addSubscription(EventBus.toObservable(NetworkChangedEvent.class).subscribe(new ObjectObserver() {
            @Override public void onNext(Object o) {
                onNetworkChanged((NetworkChangedEvent) o);
            }

            public void onNetworkChanged(NetworkChangedEvent event) {
                if (isViewAttached()) {
                    reloadPending();
                }
            }
        }));

        addSubscription(EventBus.toObservable(ScreenStateEvent.class).subscribe(new Action1() {
            @Override public void call(Object o) {
                onScreenStateChanged((ScreenStateEvent) o);
            }

            public void onScreenStateChanged(ScreenStateEvent event) {
                if (isViewAttached()) {
                    getView().setRefreshing(event.on);
                }
            }
        }));
    }

    public void loadCategories() {
        categoriesLoaded = false;
        // The empty onError overrides swallow failures and leave categoriesLoaded false, so a
        // later reloadPending retries this section.
        addSubscription(RxHelper.getCategories().subscribe(new EmptyCallback<CategoryResponse>() {
            @Override public void onSuccess(CategoryResponse response) {
                super.onSuccess(response);
                categoriesLoaded = true;
            }

            @Override public void onError(String msg) {}

            @Override public void onError(String code, String msg) {}

            @Override public void onFinish() {
                super.onFinish();
                // Pre-decrement: starting from 3, finishes take the count to 2, 1 and 0, and only
                // the one reaching 0 shows the content.
                if (--pendingCount <= 0) {
                    getView().showHomeContent();
                }
            }
        }));
    }

    /**
     * 附近的机构
     */
    public void loadNearestCampus() {
        // Cleared first so reloadPending retries this section unless this request succeeds.
        campusLoaded = false;

        NearestCampusParams params = new NearestCampusParams.Builder()
                .cityId(CacheUtils.getCityId())
                .location(CacheUtils.getLongitude(), CacheUtils.getLatitude())
                .build();
        Subscription sub = ApiClient2.loadNearestCampus(params)
                .subscribe(new ErrorCallback<NearestCampusResponse>() {
                    @Override public void onError(String msg) {}

                    @Override public void onSuccess(NearestCampusResponse response) {
                        getView().showNearestCampus(response.result);
                        campusLoaded = true;
                    }

                    @Override public void onError(String code, String msg) {}

                    @Override public void onFinish() {
                        super.onFinish();
                        if (--pendingCount <= 0) {
                            getView().showHomeContent();
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * 最受欢迎的培训 商品
     */
    public void loadFeaturedGoods() {
        // Only onSuccess sets the flag, so goodsLoaded stays false after any failure and
        // reloadPending will retry.
        goodsLoaded = false;

        FeaturedGoodsParams params = new FeaturedGoodsParams.Builder()
                .cityId(CacheUtils.getCityId())
                .build();
        Subscription sub = ApiClient2.loadFeaturedGoods(params)
                .subscribe(new ErrorCallback<FeaturedGoodsResponse>() {
                    @Override public void onSuccess(FeaturedGoodsResponse response) {
                        getView().showFeaturedGoods(response.result.hot);
                        goodsLoaded = true;
                    }

                    @Override public void onFinish() {
                        super.onFinish();
                        if (--pendingCount <= 0) {
                            getView().showHomeContent();
                        }
                    }
                });
        addSubscription(sub);
    }

    public void onCityChanged() {
        // equals is called on CacheUtils.getCityId(), so it must not return null here. A null
        // lastCityId compares unequal and triggers a reload.
        if (!CacheUtils.getCityId().equals(lastCityId)) {
            lastCityId = CacheUtils.getCityId();
            reloadAll();
        }
    }

    /**
     * Records the current city and restarts two sections; categories and pendingCount are left as
     * they are.
     */
    public void reloadAll() {
        lastCityId = CacheUtils.getCityId();
        loadFeaturedGoods();
        loadNearestCampus();
    }

    // 只重新加载尚未成功的部分，全部结束后显示首页内容
    public void reloadPending() {
        // The counter is reset, then incremented once per restarted section. For example, with
        // categories and goods not yet loaded it becomes 2, and the second onFinish to run shows
        // the content.
        pendingCount = 0;
        if (!categoriesLoaded) {
            loadCategories();
            pendingCount++;
            Logger.DEFAULT.debug("HomePagePresenter", "Categories reloading...");
        }
        if (!campusLoaded) {
            loadNearestCampus();
            pendingCount++;
            Logger.DEFAULT.debug("HomePagePresenter", "Nearest campus reloading...");
        }
        if (!goodsLoaded) {
            loadFeaturedGoods();
            pendingCount++;
            Logger.DEFAULT.debug("HomePagePresenter", "Featured goods reloading...");
        }
        // Nothing needed reloading, so no onFinish will reveal the content; show it directly.
        if (pendingCount == 0) {
            getView().showHomeContent();
        }
    }
}
