/*
 * Loads the parts of a home screen: an advert, the city's discounted and hot courses, and, for a
 * signed-in parent, the lessons and messages. Every request goes through onMain, which runs it on
 * an io thread and answers on the main thread. Every answer checks that the view is still
 * attached. loadAll is the common path behind the refresh methods, and it records the city it
 * loaded for, which reloadIfCityChanged later compares with the cached city.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.HomeAdResponse;
import com.renteto.parents.api.response.HomeMessageResponse;
import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.homepage.view.HomeView;
import com.renteto.parents.x.widget.activedialog.bean.AdInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The home page of the x variants: the advert dialog, the discounted and hot courses of the city,
 * and for a signed-in parent the children's coming lessons and the latest messages.
 */
public class HomePagePresenter extends BasePresenter<HomeView> {
    /**
     * City id of the last loadAll, null before the first; String.equals(null) is false, so the
     * first reloadIfCityChanged before any loadAll reloads.
     */
    private String lastCityId;

    interface HomeService {
        @POST("app/hps/Advert/getHomeAdvert")
        Observable<HomeAdResponse> getHomeAdvert(@Body Map<String, Object> params);

        @POST("app/hps/Goods/getDiscountHotRecommendGoods")
        Observable<DiscountHotRecommendGoodsResponse> getDiscountHotRecommendGoods(@Body Map<String, Object> params);

        @POST("app/user/Student/getStudentLesson")
        Observable<StudentLessonResponse> getStudentLesson(@Body Map<String, Object> params);

        @POST("app/user/Message/getHomeMessage")
        Observable<HomeMessageResponse> getHomeMessage(@Body Map<String, Object> params);
    }

    private static HomeService service() {
        return ApiClient.createService(HomeService.class);
    }

    private static <T> Observable<T> onMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Built fresh from the cache on each call, so a city or location change shows up in the next
     * request.
     */
    private static Map<String, Object> cityParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("city_id", CacheUtils.getCityId());
        params.put("lng", CacheUtils.getLocationLng());
        params.put("lat", CacheUtils.getLocationLat());
        return params;
    }

    public void loadHomeAds() {
        addSubscription(onMain(service().getHomeAdvert(cityParams())).subscribe(new ErrorHandlingCallback<HomeAdResponse>() {
            @Override
            public void onSuccess(HomeAdResponse response) {
                // A missing result or data shows nothing; the single advert is wrapped in a
                // one-item list because showAds takes a list.
                if (!isViewAttached() || response.result == null || response.result.data == null) return;
                HomeAdResponse.ResultBean.DataBean ad = response.result.data;
                List<AdInfo> ads = new ArrayList<>();
                ads.add(new AdInfo(ad.id, ad.img, ad.link));
                getView().showAds(ads);
            }
        }));
    }

    /**
     * Loads the city's discounted and hot courses, and with withLessons the signed-in parent's
     * coming lessons and messages.
     */
    public void loadAll(boolean withGoods, final boolean withLessons) {
        // Recorded before the requests start, so it holds even when they fail.
        lastCityId = CacheUtils.getCityId();
        if (withGoods) {
            addSubscription(onMain(service().getDiscountHotRecommendGoods(cityParams())).subscribe(new ErrorHandlingCallback<DiscountHotRecommendGoodsResponse>() {
                @Override
                public void onSuccess(DiscountHotRecommendGoodsResponse response) {
                    if (!isViewAttached()) return;
                    // A null result shows the empty state, not an error.
                    if (response.result == null) {
                        getView().showEmpty();
                    } else {
                        getView().showDiscountGoods(response.result);
                    }
                }

                @Override
                public void onErrorMessage(String code, String msg) {
                    // Both kinds of failure keep the base callback's handling and then show the
                    // load error.
                    super.onErrorMessage(code, msg);
                    if (isViewAttached()) getView().showLoadError();
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    if (isViewAttached()) getView().showLoadError();
                }

                // Only this request ends the refresh indicator and the loading state; the lessons
                // and messages requests leave them alone.
                @Override
                public void onFinish() {
                    if (isViewAttached()) {
                        getView().showRefresh(false);
                        getView().hideLoading();
                    }
                }
            }));
        }
        // Lessons and messages are skipped for a signed-out parent even when withLessons is true.
        if (withLessons && UserSession.isLoggedIn()) {
            Map<String, Object> params = new HashMap<>();
            // The same map, keyed only by parent id, goes to both the lessons and the messages
            // endpoint.
            params.put("parent_id", UserSession.getParentId());
            addSubscription(onMain(service().getStudentLesson(params)).subscribe(new ErrorHandlingCallback<StudentLessonResponse>() {
                @Override
                public void onSuccess(StudentLessonResponse response) {
                    if (isViewAttached() && response.result != null) {
                        // The single result is wrapped in a one-item list for the view.
                        getView().showLessons(Collections.singletonList(response.result));
                    }
                }
            }));
            addSubscription(onMain(service().getHomeMessage(params)).subscribe(new ErrorHandlingCallback<HomeMessageResponse>() {
                @Override
                public void onSuccess(HomeMessageResponse response) {
                    if (isViewAttached() && response.result != null) {
                        getView().showMessages(Collections.singletonList(response.result));
                    }
                }
            }));
        }
    }

    /**
     * pullToRefresh and refreshAll do exactly what loadAll does; refreshHome loads the courses
     * only.
     */
    public void pullToRefresh(boolean withGoods, boolean withLessons) {
        loadAll(withGoods, withLessons);
    }

    public void refreshAll(boolean withGoods, boolean withLessons) {
        loadAll(withGoods, withLessons);
    }

    public void refreshHome() {
        loadAll(true, false);
    }

    public void reloadIfCityChanged(boolean withGoods, boolean withLessons) {
        // Example: loaded for city A, then the cache switches to B; the ids differ, so the refresh
        // indicator shows and loadAll runs, while the same city does nothing.
        if (!CacheUtils.getCityId().equals(lastCityId)) {
            getView().showRefresh(true);
            loadAll(withGoods, withLessons);
        }
    }
}
