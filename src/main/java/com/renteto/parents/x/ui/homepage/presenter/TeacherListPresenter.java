/*
 * Drives the teacher list screen. Banners load until one answer succeeds, and teacher pages load
 * ten at a time through the shared paged flow. Two pieces of state shape each request: the search
 * filter (keyword, district, category, campus) and the popup's FilterState (sex and teaching
 * years). request reads both afresh for every page. reloadWithFilter and applyFilterAndOptions
 * replace that state and restart at page 1, while loadMore continues with the state already held.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.TeachersParams;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.TeachersSearchView;
import com.renteto.parents.x.ui.homepage.widget.TeacherFilterPopupWindow;

import java.util.List;

/**
 * The teacher list of templet001: the banner, the teachers ten a page with the teacher filter, and
 * the districts, campuses and categories of its filters.
 */
public class TeacherListPresenter extends PagedSearchPresenter<TeachersSearchView> {
    private SearchFilter filter = new SearchFilter.Builder().teacherFilter();
    /**
     * Popup options start as the defaults, so request can read sex and years before any filter is
     * applied.
     */
    private TeacherFilterPopupWindow.FilterState filterState = new TeacherFilterPopupWindow.FilterState();
    /**
     * Set by the first successful banner answer; until then every reloadWithFilter asks again, and
     * a failed or pending answer leaves it false.
     */
    private boolean bannersLoaded = false;

    /**
     * Only hands the filter to the view; neither the stored filter nor the list changes here.
     */
    public void applyFilter(SearchFilter filter) {
        getView().showFilter(filter);
    }

    public void reloadWithFilter(SearchFilter filter) {
        this.filter = filter == null ? new SearchFilter.Builder().teacherFilter() : filter.copy();
        if (!bannersLoaded) {
            addSubscription(CampusListPresenter.listBanners("teacher").subscribe(new ErrorHandlingCallback<ListBannerResponse>() {
                @Override
                public void onSuccess(ListBannerResponse response) {
                    bannersLoaded = true;
                    // A success without data still marks the banners as loaded, so they are not
                    // requested again.
                    if (isViewAttached() && response.result != null && response.result.data != null) {
                        getView().showBanners(response.result.data);
                    }
                }
            }));
        }
        reload();
    }

    public boolean applyFilterAndOptions(SearchFilter filter, TeacherFilterPopupWindow.FilterState state) {
        // Compared before the copy replaces the field; a null filter never counts as a change and
        // keeps the stored one.
        boolean filterChanged = filter != null && !filter.equals(this.filter);
        if (filter != null) {
            this.filter = filter.copy();
        }
        // A null state stands for the default options, so clearing the popup compares against a
        // fresh FilterState.
        TeacherFilterPopupWindow.FilterState options = state == null ? new TeacherFilterPopupWindow.FilterState() : state;
        // Example: the same filter with options equal to the stored ones returns false and sends
        // nothing, while a changed filter alone is enough to reload.
        if (!filterChanged && options.equals(filterState)) {
            return false;
        }
        // The copy keeps later edits to the popup's object out of following pages; if copying is
        // refused, the caller's object itself is kept.
        try {
            filterState = options.copy();
        } catch (CloneNotSupportedException e) {
            filterState = options;
        }
        reload();
        return true;
    }

    public void reload() {
        request(1);
    }

    public void loadCategories() {
        loadCategories(categories -> getView().showCategories(categories));
    }

    public void loadRegions(SearchFilter filter) {
        // Type "1" asks for the districts used by the teacher filter.
        loadRegions("1", region -> getView().showRegionResult(region));
    }

    public void loadCampusList(String keyword, String cityId, String districtId, String sort, String target) {
        loadCampuses(keyword, cityId, districtId, sort, campuses -> getView().showRegion(campuses));
    }

    @Override
    void request(final int page) {
        // Sex and seniority come from the popup state and the rest from the filter; page 2 with
        // PAGE_SIZE 10 asks for the second block of ten.
        TeachersParams params = new TeachersParams.Builder()
                .cityId(CacheUtils.getCityId())
                .name(filter.getKeyword())
                .districtId(filter.getDistrictId())
                .categoryId(filter.getCategoryId())
                .campusId(filter.getCampusId())
                .sex(filterState.getSex())
                .seniority(filterState.getYear())
                .pageInfo(page, PAGE_SIZE)
                .build();
        addSubscription(ApiClient2.execute(params).subscribe(new PageCallback<TeachersResponse>(page) {
            @Override
            List<?> rows(TeachersResponse response) {
                return response.result == null ? null : response.result.data;
            }

            @Override
            void showFirstPage(TeachersResponse response) {
                // Runs for every page-1 answer, before the empty check, so the total reaches the
                // tab even when nothing is found; a missing result shows 0.
                getView().showTabIndex(response.result == null ? 0 : response.result.total);
            }

            @Override
            void showPage(TeachersResponse response) {
                // Reached only with non-empty rows; the flag is true only for page 1, the reverse
                // of the flag TeachersPresenter passes.
                getView().showTeachers(response.result.data, page == 1);
            }
        }));
    }
}
