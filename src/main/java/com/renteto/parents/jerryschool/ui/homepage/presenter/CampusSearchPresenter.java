/*
 * Runs paged campus searches that combine a SearchFilter with the cached city id and location, ten
 * results per page. search stores a copy of the filter and loads page 1, and reloadSearch repeats
 * page 1 with the stored filter. loadNextPage requests pageIndex, but only when the previous
 * response was a full page. filterChanged marks a page-1 request: it is passed to showCampuses and
 * decides whether errors show empty states. advancePage clears filterChanged in onFinish and moves
 * pageIndex forward. lastCount is reset before each request and overwritten from the response
 * size.
 */
package com.renteto.parents.jerryschool.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.SearchCampusParams;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.jerryschool.ui.homepage.view.SearchCampusView;
import com.renteto.parents.jerryschool.utils.CacheUtils;

public class CampusSearchPresenter extends UpgradePresenter<SearchCampusView> {
    /**
     * Page that loadNextPage will request. It stays unchanged after an empty response, becomes 2
     * after a non-empty page-1 load, and increments after each later non-empty page.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;
    private SearchFilter filter;
    /**
     * True from a search or reload until that request finishes. It lets the callbacks tell a
     * first-page load from a next-page load.
     */
    private boolean filterChanged = false;
    /**
     * Data size of the last response. It is zeroed at the start of every request, so a request
     * that never reaches onSuccess counts as a short page and blocks loadNextPage until a later
     * request succeeds.
     */
    private int lastCount = 0;

    public void search(SearchFilter filter) {
        getView().showProgress();
        // A null argument is replaced by a freshly built filter, so requestCampuses always has a
        // filter to read.
        if (filter == null) {
            filter = new SearchFilter.SearchFilterBuilder().build();
        }
        // Storing a copy keeps later changes to the caller's object out of reload and paging. If
        // copy throws, the previously stored filter is kept, but this request still uses the
        // argument.
        try {
            this.filter = filter.copy();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        filterChanged = true;
        requestCampuses(filter, 1);
    }

    public void reloadSearch() {
        filterChanged = true;
        requestCampuses(filter, 1);
    }

    public void loadNextPage() {
        // The last page was not full: there is nothing more to load
        if (lastCount < pageSize) {
            // No request is made. For example, a last page of 7 items is below 10 and ends here.
            getView().completeLoading();
            getView().showError();
            return;
        }
        requestCampuses(filter, pageIndex);
    }

    private void requestCampuses(SearchFilter filter, int currentPage) {
        SearchCampusParams.Builder builder = new SearchCampusParams.Builder();
        builder.cityId(CacheUtils.getLastCityId())
                .location(CacheUtils.getLocationLng(), CacheUtils.getLocationLat())
                .sort(filter.getSort())
                .category(filter.getCategoryId())
                .districtId(filter.getDistrictId())
                .nearby(filter.getNearby())
                .campusName(filter.getName())
                .currPage(currentPage, pageSize);
        // Zeroed before the call, so onFinish and loadNextPage see 0 unless onSuccess overwrites
        // it.
        lastCount = 0;
        addSubscription(ApiClient2.execute(builder.build()
        ).subscribe(new ErrorCallback<SearchCampusResponse>() {

                        @Override
                        public void onStart() {
                            getView().hideEmpty();
                            getView().completeLoading();
                        }

                        @Override
                        public void onError(String msg) {
                            // The empty placeholder appears only for page-1 loads. A failed next
                            // page keeps the list already shown and just shows the message.
                            if (filterChanged) {
                                getView().showEmpty();
                            }
                            getView().showMessage(msg);
                        }

                        @Override
                        public void onSuccess(SearchCampusResponse searchCampusResponse) {
                            // The server's total decides the case. Zero shows the no-results
                            // state; otherwise the page data goes to the view along with
                            // filterChanged.
                            if (searchCampusResponse.result.total == 0) {
                                getView().showNoResults();
                            } else {
                                getView().showCampuses(searchCampusResponse.result.data, filterChanged);
                            }
                            lastCount = searchCampusResponse.result.data.size();
                        }

                        @Override
                        public void onError(String code, String msg) {
                            // Base handling runs first. Afterwards, a page-1 failure also switches
                            // the view to its no-results state.
                            super.onError(code, msg);
                            if (filterChanged) {
                                getView().showNoResults();
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // For example, a search returning 10 items sets pageIndex to 2, and a
                            // following full page moves it to 3. An empty response leaves
                            // pageIndex as it is but still clears filterChanged.
                            advancePage(lastCount);
                        }
                    })
        );
    }

    private void advancePage(int responseSize) {
        if (responseSize != 0) {
            if (filterChanged) {
                pageIndex = 2;
            } else {
                pageIndex++;
            }
        }
        filterChanged = false;
    }
}
