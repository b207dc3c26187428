package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.SearchCampusParams;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.x.api.c.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.SearchCampusListView;

/**
 * Campus results of the search list, ten a page: a new filter starts at page 1, load-more asks for
 * the next page while the last one was full.
 */
public class CampusResultPresenter extends BasePresenter<SearchCampusListView> {
    private static final int PAGE_SIZE = 10;
    private SearchFilter filter = new SearchFilter.Builder().campusFilter();
    private int nextPage = 1;
    private boolean hasMore = true;

    public void search(SearchFilter filter) {
        this.filter = filter == null ? new SearchFilter.Builder().campusFilter() : filter.copy();
        reload();
    }

    public void reload() {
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
                    getView().showUpdateDialog();
                    hasMore = false;
                    return;
                }
                if (empty) {
                    hasMore = false;
                    getView().installPackage();
                    return;
                }
                hasMore = result.data.size() >= PAGE_SIZE;
                nextPage = page + 1;
                getView().showCampusList(result.data, page == 1);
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
