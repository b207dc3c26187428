/*
 * Drives a course search screen that shows banners, a course list and the choices its filters
 * offer. applyFilter sets the filter, requests the course banners until one load has succeeded,
 * and restarts the list at page 1. applyCourseFilter changes the extra course options and reloads
 * only when they differ. Each page request combines the filter, the options and the cached city
 * and location, and showFirstPage reports the total found.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.GoodsParams;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.SearchResultView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;

import java.util.List;

/**
 * The course list of templet001: the banner, the courses ten a page with the course options, and
 * what its filters offer (districts, a district's campuses, categories, teachers).
 */
public class CourseSearchListPresenter extends PagedSearchPresenter<SearchResultView> {
    private SearchFilter filter = new SearchFilter.SearchFilterBuilder().buildDefault();
    private CourseFilterPopupWindow.CourseFilter courseFilter = new CourseFilterPopupWindow.CourseFilter();
    /**
     * Becomes true only after a banner response succeeds, so a failed load is retried on the next
     * applyFilter.
     */
    private boolean bannersLoaded = false;

    public void onFilterChanged(SearchFilter filter) {
        getView().showFilter(filter);
    }

    public void applyFilter(SearchFilter filter) {
        this.filter = filter == null ? new SearchFilter.SearchFilterBuilder().buildDefault() : filter.copy();
        if (!bannersLoaded) {
            // Reuses the campus list's banner request with the course position.
            addSubscription(CampusListPresenter.listBanners("course").subscribe(new ErrorHandlingCallback<ListBannerResponse>() {
                @Override
                public void onSuccess(ListBannerResponse response) {
                    bannersLoaded = true;
                    if (isViewAttached() && response.result != null && response.result.data != null) {
                        getView().showBanners(response.result.data);
                    }
                }
            }));
        }
        reloadList();
    }

    public boolean applyCourseFilter(SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        // A null filter keeps the one in use; a non-null one is stored even when the options prove
        // unchanged and no reload follows, so it applies from the next request.
        if (filter != null) {
            this.filter = filter.copy();
        }
        // Null stands for the default options, so passing null while the defaults are in use
        // returns false and loads nothing.
        CourseFilterPopupWindow.CourseFilter options = courseFilter == null ? new CourseFilterPopupWindow.CourseFilter() : courseFilter;
        if (options.equals(this.courseFilter)) {
            return false;
        }
        // Stores the new options, reloads from page 1 and returns true.
        this.courseFilter = options.copy();
        reloadList();
        return true;
    }

    public void reloadList() {
        request(1);
    }

    public void loadCategories() {
        loadCategories(categories -> getView().showCategories(categories));
    }

    public void loadRegions(SearchFilter filter) {
        loadRegions("2", region -> getView().showRegion(region));
    }

    public void loadCampuses(String keyword, String cityId, String districtId, String sort, String target) {
        loadCampuses(keyword, cityId, districtId, sort, campuses -> getView().showRegionResult(campuses));
    }

    /**
     * The teachers of the campus and category, offered by the teacher picker.
     */
    public void loadTeachers(String campusId, String courseId, String subjectId) {
        // The city comes from the cache, not from the caller.
        loadTeachers(CacheUtils.getCityId(), null, campusId, subjectId, teachers -> getView().showTeachers(teachers));
    }

    @Override
    void request(final int page) {
        // Every value is read from the current filter and options when the request is built, so
        // later changes apply from the next page on; privileges carries the options' course type.
        GoodsParams params = new GoodsParams.Builder()
                .cityId(CacheUtils.getCityId())
                .campusId(filter.getCampusId())
                .goodsName(filter.getKeyword())
                .districtId(filter.getDistrictId())
                .nearby(filter.getNearby())
                .lngLat(CacheUtils.getLocationLng(), CacheUtils.getLocationLat())
                .category(filter.getCategoryId())
                .teacherId(filter.getSortOrder())
                .start_date(filter.getClassDate())
                .privileges(courseFilter.courseType)
                .pageInfo(page, PAGE_SIZE)
                .build();
        addSubscription(ApiClient2.execute(params).subscribe(new PageCallback<GoodsResponse>(page) {
            @Override
            List<?> rows(GoodsResponse response) {
                return response.result == null ? null : response.result.data;
            }

            @Override
            void showFirstPage(GoodsResponse response) {
                // The total goes to showTabIndex, or 0 when the result is missing.
                getView().showTabIndex(response.result == null ? 0 : response.result.total);
            }

            @Override
            void showPage(GoodsResponse response) {
                // True for page 1 and false for later pages.
                getView().showGoods(response.result.data, page == 1);
            }
        }));
    }
}
