/*
 * Drives a campus search screen: it loads the banners, keeps the active filter and fetches
 * campuses page by page, and it offers category and region lists for the filter through the paging
 * base. loadData sets the filter and requests banners while no banner load has yet succeeded. It
 * then restarts the list at page 1. Each request reads the current filter and the cached city and
 * location at the moment it is built.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.SearchCampusParams;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.SearchView;

import java.util.HashMap;
import java.util.Map;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The campus list of templet001: the banner over the list, the campuses ten a page and the
 * districts and categories of its filters.
 */
public class CampusListPresenter extends PagedSearchPresenter<SearchView> {
    private SearchFilter filter = new SearchFilter.Builder().campusFilter();
    /**
     * Set only by a successful banner response, so a failed load is tried again on the next
     * loadData.
     */
    private boolean bannersLoaded = false;

    interface BannerService {
        @POST("app/hps/Banner/getListBanner")
        Observable<ListBannerResponse> getListBanner(@Body Map<String, Object> params);
    }

    /**
     * Also used by the course list presenter with its own position; subscribes on an io thread and
     * delivers on the main thread, so the callbacks can touch views.
     */
    static Observable<ListBannerResponse> listBanners(String position) {
        Map<String, Object> params = new HashMap<>();
        params.put("position", position);
        params.put("city_id", CacheUtils.getCityId());
        return ApiClient.createService(BannerService.class).getListBanner(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void searchCampuses(SearchFilter filter) {
        getView().showFilter(filter);
    }

    public void loadData(SearchFilter filter) {
        // A null filter falls back to the default campus filter, the same one the field starts
        // with.
        this.filter = filter == null ? new SearchFilter.Builder().campusFilter() : filter.copy();
        if (!bannersLoaded) {
            addSubscription(listBanners("campus").subscribe(new ErrorHandlingCallback<ListBannerResponse>() {
                @Override
                public void onSuccess(ListBannerResponse response) {
                    bannersLoaded = true;
                    // The answer comes later, so the view may be gone by then; a missing result or
                    // data shows nothing.
                    if (isViewAttached() && response.result != null && response.result.data != null) {
                        getView().showBanners(response.result.data);
                    }
                }
            }));
        }
        refresh();
    }

    public void refresh() {
        request(1);
    }

    public void loadCategories() {
        loadCategories(categories -> getView().showCategories(categories));
    }

    public void loadRegions(SearchFilter filter) {
        loadRegions("2", region -> getView().showRegion(region));
    }

    @Override
    void request(final int page) {
        SearchCampusParams params = new SearchCampusParams.Builder()
                .cityId(CacheUtils.getCityId())
                .location(CacheUtils.getLocationLng(), CacheUtils.getLocationLat())
                .sort(filter.getSortType())
                .category(filter.getCategoryId())
                .districtId(filter.getDistrictId())
                .nearby(filter.getNearby())
                .campusName(filter.getKeyword())
                .currPage(page, PAGE_SIZE)
                .build();
        addSubscription(ApiClient2.execute(params).subscribe(new PageCallback<SearchCampusResponse>(page) {
            @Override
            List<?> rows(SearchCampusResponse response) {
                // A missing result is read as no rows instead of failing.
                return response.result == null ? null : response.result.data;
            }

            @Override
            void showPage(SearchCampusResponse response) {
                // The flag is page == 1: true for the first page, false for any later one, e.g.
                // page 3 gives false.
                getView().showCampuses(response.result.data, page == 1);
            }
        }));
    }
}
