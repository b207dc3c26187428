/*
 * Loads teacher pages for the search list through the shared paged flow, keyed by a copied search
 * filter and the teacher popup's FilterState. search replaces the filter and starts again at page
 * 1. applyTeacherFilter takes both and reloads only when the popup options differ from the stored
 * ones. request reads both fields for every page, so load-more continues with whatever was last
 * applied.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.TeachersParams;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.TeacherPageView;
import com.renteto.parents.x.ui.homepage.widget.TeacherFilterPopupWindow;

import java.util.List;

/**
 * Teacher results of the search list, ten a page, narrowed by the teacher filter (sex and teaching
 * years). Pages after the first are handed to the view to be added under the rows shown.
 */
public class TeachersPresenter extends PagedSearchPresenter<TeacherPageView> {
    private SearchFilter filter = new SearchFilter.Builder().teacherFilter();
    private TeacherFilterPopupWindow.FilterState filterState = new TeacherFilterPopupWindow.FilterState();

    public void search(SearchFilter filter) {
        this.filter = filter == null ? new SearchFilter.Builder().teacherFilter() : filter.copy();
        reload();
    }

    /**
     * A non-null filter is stored even when this returns false; it then takes effect on the next
     * reload or load-more, but no request is sent now.
     */
    public boolean applyTeacherFilter(SearchFilter filter, TeacherFilterPopupWindow.FilterState state) {
        if (filter != null) {
            this.filter = filter.copy();
        }
        // Null options compare as the defaults; equal options return false and leave the current
        // list as it is.
        TeacherFilterPopupWindow.FilterState options = state == null ? new TeacherFilterPopupWindow.FilterState() : state;
        if (options.equals(filterState)) {
            return false;
        }
        // The copy keeps edits to the popup's object out of later pages; if copying is refused,
        // the object itself is stored.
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

    @Override
    void request(final int page) {
        // Same parameters as the teacher list screen: page 3 with PAGE_SIZE 10 asks for the third
        // block of ten.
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
                // Runs for every page-1 answer, empty or not, so the count updates before the
                // nothing-found state; a null result shows 0.
                getView().showPageCount(response.result == null ? 0 : response.result.total);
            }

            @Override
            void showPage(TeachersResponse response) {
                // Reached only with non-empty rows; the flag is true for page 2 onward.
                getView().showTeacherPage(response.result.data, page > 1);
            }
        }));
    }
}
