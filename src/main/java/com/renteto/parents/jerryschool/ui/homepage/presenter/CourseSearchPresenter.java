/*
 * Runs paged course searches from a SearchFilter, a CourseFilter of popup options, the cached city
 * and location, and page info, ten per page. The request is built with buildWithDefaultMerchantId.
 * search and applyFilter store copies of their arguments and request page 1; applyFilter does so
 * only when the options differ from the stored ones. reloadSearch repeats page 1, and loadNextPage
 * continues from pageIndex while the last page was full. filterChanged marks a page-1 load, and
 * advancePage clears it in onFinish while moving pageIndex forward.
 */
package com.renteto.parents.jerryschool.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.GoodsParams;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.jerryschool.utils.LogUtils;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.jerryschool.ui.homepage.view.GoodsPagingView;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.jerryschool.widget.CourseFilterPopupWindow;

public class CourseSearchPresenter extends UpgradePresenter<GoodsPagingView> {
    private int pageIndex = 1;
    private final int pageSize = 10;
    private SearchFilter filter;
    /**
     * Option values from the course filter popup. applyFilter compares them with equals to decide
     * whether a new request is needed.
     */
    private CourseFilterPopupWindow.CourseFilter filterOptions;
    private boolean filterChanged = false;
    private int lastCount = 0;

    public CourseSearchPresenter() {
        super();
        // Both filters start from defaults, so requestGoods has non-null values even if
        // reloadSearch or loadNextPage is called before any search.
        filter = new SearchFilter.SearchFilterBuilder().buildDefault();
        filterOptions = new CourseFilterPopupWindow.CourseFilter();
    }

    public void search(SearchFilter filter) {
        getView().showProgress();
        if (filter == null) {
            filter = new SearchFilter.SearchFilterBuilder().buildDefault();
        }
        try {
            // If copy throws CloneNotSupportedException, the previous stored filter is kept, while
            // this request still uses the argument.
            this.filter = filter.copy();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        filterChanged = true;
        // The stored filterOptions are reused, so popup choices carry over into a new search.
        requestGoods(filter, filterOptions, 1);
    }

    /**
     * Returns true, and requests page 1, only when the options differ from the stored ones by
     * equals. The SearchFilter is stored in both cases. For example, the same options with a new
     * district return false and send no request, but the next reload or page uses the new
     * district.
     */
    public boolean applyFilter(SearchFilter filter, CourseFilterPopupWindow.CourseFilter filterOptions) {
        if (filter == null) {
            filter = new SearchFilter.SearchFilterBuilder().buildDefault();
        }
        try {
            this.filter = filter.copy();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (filterOptions == null) {
            // Null options are treated as a default CourseFilter, so passing null while the stored
            // options are defaults triggers no request.
            filterOptions = new CourseFilterPopupWindow.CourseFilter();
        }
        // Logs the stored options and then the incoming ones, before they are compared.
        LogUtils.Logger.DEFAULT.debug("CourseSearchListPresenter", this.filterOptions.toString());
        LogUtils.Logger.DEFAULT.debug("CourseSearchListPresenter", filterOptions.toString());
        // The comparison runs before the stored options are replaced, so this.filterOptions still
        // holds the previous choice here.
        if (!this.filterOptions.equals(filterOptions)) {
            getView().showProgress();
            try {
                this.filterOptions = filterOptions.copy();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            filterChanged = true;
            // The request uses the arguments rather than the stored copies.
            requestGoods(filter, filterOptions, 1);
            return true;
        } else {
            return false;
        }
    }


    public void reloadSearch() {
        filterChanged = true;
        requestGoods(filter, filterOptions, 1);
    }

    public void loadNextPage() {
        // The last page was not full: there is nothing more to load
        if (lastCount < pageSize) {
            // No request is made when the last page held fewer than ten items or the last request
            // did not succeed.
            getView().completeLoading();
            getView().showError();
            return;
        }
        requestGoods(filter, filterOptions, pageIndex);
    }

    private void requestGoods(SearchFilter filter, CourseFilterPopupWindow.CourseFilter filterOptions, int currentPage) {
        GoodsParams.Builder builder = new GoodsParams.Builder();
        builder.cityId(CacheUtils.getLastCityId())
                .goodsName(filter.getName())
                .districtId(filter.getDistrictId())
                .nearby(filter.getNearby())
                .lngLat(CacheUtils.getLocationLng(), CacheUtils.getLocationLat())
                .category(filter.getCategory())
                .sort(filter.getSort())
                .setAudition(filterOptions.audition)
                .setTransfer(filterOptions.transfer)
                .retreatRule(filterOptions.retreatRule)
                .setOpenClass(filterOptions.openClass)
                .continuousSignUp(filterOptions.continuousSignUp)
                .packages(filterOptions.packages)
                .classWeek(filterOptions.classWeek)
                .classTime(filterOptions.classTime)
                .priceRegion(filterOptions.priceRegion)
                .discountPlanId(filter.getDiscountPlanId())
                .pageInfo(currentPage, pageSize);
        // Zeroed before the call, so onFinish and loadNextPage see 0 unless onSuccess overwrites
        // it.
        lastCount = 0;
        addSubscription(ApiClient2.execute(builder.buildWithDefaultMerchantId()
        ).subscribe(new ErrorCallback<GoodsResponse>() {

                        @Override
                        public void onStart() {
                            super.onStart();
                            getView().completeLoading();
                        }

                        @Override
                        public void onError(String msg) {
                            // The empty placeholder appears only for page-1 loads. A failed next
                            // page keeps the list and just shows the message.
                            if (filterChanged) {
                                getView().showEmpty();
                            }
                            getView().showMessage(msg);
                        }

                        @Override
                        public void onSuccess(GoodsResponse response) {
                            // The total count is sent to the view first, before choosing between
                            // the no-results state and the page data.
                            getView().showGoodsCount(response.result.total);
                            if (response.result.total == 0) {
                                getView().showNoResults();
                            } else {
                                getView().showGoodsPage(response.result.data, filterChanged);
                            }
                            lastCount = response.result.data.size();
                        }

                        @Override
                        public void onError(String code, String msg) {
                            // Base handling runs first. Afterwards, a page-1 failure also shows
                            // the no-results state.
                            super.onError(code, msg);
                            if (filterChanged) {
                                getView().showNoResults();
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Runs after the base onFinish. For example, page 1 with 10 items sets
                            // pageIndex to 2; an empty response keeps the index but clears
                            // filterChanged.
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
