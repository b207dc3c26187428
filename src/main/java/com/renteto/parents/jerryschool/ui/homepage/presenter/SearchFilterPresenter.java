/*
 * Drives a search filter screen: it loads categories and regions for the cached city into the view
 * and reacts to filter changes. Both loads show loading first and, on either error callback, pass
 * null to the view, so the view must accept a null list or result. onFilterChanged keeps a copy of
 * the last filter; only when a different one arrives does it send type 0 to updateFilter and every
 * other type to showFilter.
 */
package com.renteto.parents.jerryschool.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.jerryschool.utils.LogUtils.Logger;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.jerryschool.ui.homepage.view.SearchFilterView;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.jerryschool.utils.RxHelper;

import java.util.List;

import rx.Subscription;

public class SearchFilterPresenter extends UpgradePresenter<SearchFilterView> {

    /**
     * Copy of the last filter applied, compared with equals to skip repeats. It is null before the
     * first change or after a failed copy.
     */
    private SearchFilter filter;

    public void loadCategories() {
        getView().showLoading();

        addSubscription(RxHelper.getCategories().subscribe(new ErrorCallback<CategoryResponse>() {
            @Override public void onSuccess(CategoryResponse response) {
                getView().showCategories(response.result.category);
            }

            @Override public void onError(String msg) {
                // The cast picks the List overload of showCategories for the null argument.
                getView().showCategories((List) null);
            }

            @Override public void onError(String code, String msg) {
                getView().showCategories((List) null);
            }
        }));
    }

    public void loadRegions(SearchFilter filter) {
        getView().showLoading();

        SearchRegionParams params = new SearchRegionParams.Builder()
                .cityId(CacheUtils.getCityId())
                .type(toRegionType(filter.getType()))
                .build();
        Subscription sub = ApiClient2.loadSearchRegion(params)
                .subscribe(new ErrorCallback<SearchRegionResponse>() {
                    @Override public void onSuccess(SearchRegionResponse response) {
                        getView().showRegions(response.result);
                    }

                    @Override public void onError(String code, String msg) {
                        getView().showRegions((SearchRegionResponse.Result) null);
                    }

                    @Override public void onError(String msg) {
                        getView().showRegions((SearchRegionResponse.Result) null);
                    }
                });
        addSubscription(sub);
    }

    /**
     * Maps filter type to the region request type: 1 gives "1", and every other value, including 0
     * and 2, gives "2".
     */
    private String toRegionType(int objIndex) {
        String objId;
        switch (objIndex) {
            case 1:
                objId = "1";
                break;
            case 0:
            case 2:
            default:
                objId = "2";
                break;
        }
        return objId;
    }

    public void onFilterChanged(SearchFilter filter) {
        // A null filter, or one equal to the stored copy, does nothing. Because a copy is stored
        // rather than the argument, a caller that later mutates its own object and passes it again
        // is seen as a change.
        if (filter != null && !filter.equals(this.filter)) {
            try {
                this.filter = filter.copy();
            } catch (CloneNotSupportedException e) {
                // If copying fails the stored filter becomes null, so the next non-null filter
                // always counts as changed.
                this.filter = null;
            }

            // Type 0 goes to showCourses; 1, 2 and any other value go to showCampuses.
            switch (filter.getType()) {
                case 0:
                    showCourses(filter);
                    break;
                case 1:
                case 2:
                default:
                    showCampuses(filter);
                    break;
            }
        }
    }

    private void showCourses(SearchFilter filter) {
        Logger.DEFAULT.debug("SearchListPresenter", "Courses -> %s", filter.toString());
        getView().updateFilter(filter);
    }

    private void showCampuses(SearchFilter filter) {
        Logger.DEFAULT.debug("SearchListPresenter", "Campuses -> %s", filter.toString());
        getView().showFilter(filter);
    }
}
