package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.SearchCampusParams;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.api.c.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.SearchView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The campus list of templet001: the banner over the list, the campuses ten a page and the
 * districts and categories of its filters.
 */
public class CampusListPresenter extends BasePresenter<SearchView> {
    private static final int PAGE_SIZE = 10;
    private SearchFilter filter = new SearchFilter.Builder().campusFilter();
    private int nextPage = 1;
    private boolean hasMore = true;
    private boolean bannersLoaded = false;

    interface BannerService {
        @POST("app/hps/Banner/getListBanner")
        Observable<ListBannerResponse> getListBanner(@Body Map<String, Object> params);
    }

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
        this.filter = filter == null ? new SearchFilter.Builder().campusFilter() : filter.copy();
        if (!bannersLoaded) {
            addSubscription(listBanners("campus").subscribe(new ErrorHandlingCallback<ListBannerResponse>() {
                @Override
                public void onSuccess(ListBannerResponse response) {
                    bannersLoaded = true;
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

    public void loadMore() {
        if (!hasMore) {
            getView().hideUpdateDialog();
            getView().installPackage();
            return;
        }
        request(nextPage);
    }

    public void loadCategories() {
        addSubscription(RxHelper.categories().subscribe(new ErrorHandlingCallback<CategoryResponse>() {
            @Override
            public void onSuccess(CategoryResponse response) {
                if (isViewAttached()) getView().showCategories(response.result == null ? null : response.result.category);
            }
        }));
    }

    public void loadRegions(SearchFilter filter) {
        SearchRegionParams params = new SearchRegionParams.Builder().cityId(CacheUtils.getCityId()).type("2").build();
        addSubscription(ApiClient2.loadSearchRegion(params).subscribe(new ErrorHandlingCallback<SearchRegionResponse>() {
            @Override
            public void onSuccess(SearchRegionResponse response) {
                if (isViewAttached()) getView().showRegion(response.result);
            }
        }));
    }

    private void request(final int page) {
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
        addSubscription(ApiClient2.execute(params).subscribe(new ErrorHandlingCallback<SearchCampusResponse>() {
            @Override
            public void onSuccess(SearchCampusResponse response) {
                if (!isViewAttached()) return;
                SearchCampusResponse.Result result = response.result;
                boolean empty = result == null || result.data == null || result.data.isEmpty();
                if (page == 1 && empty) {
                    hasMore = false;
                    getView().showUpdateDialog();
                    return;
                }
                if (empty) {
                    hasMore = false;
                    getView().installPackage();
                    return;
                }
                hasMore = result.data.size() >= PAGE_SIZE;
                nextPage = page + 1;
                getView().showCampuses(result.data, page == 1);
            }

            @Override
            public void onErrorMessage(String code, String msg) {
                super.onErrorMessage(code, msg);
                if (isViewAttached() && page == 1) getView().showDownloadProgress();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (isViewAttached() && page == 1) getView().showDownloadProgress();
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) getView().hideUpdateDialog();
            }
        }));
    }
}
