/*
 * Runs the course search of a results list. applyFilter stores the filter and restarts at page 1,
 * and applyCourseFilter does the same for the extra options, but only when they changed. Each
 * request builds its query from both, plus the cached city and location. Unlike the campus
 * presenters, the flag sent with each page means append.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.GoodsParams;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.GoodsPageView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;

import java.util.List;

/**
 * Course results of the search list, ten a page. The view gets each page with true when it is to
 * be added under the rows already shown (a load-more) and false when it replaces them, and the
 * number of courses found.
 */
public class CourseSearchSimplePresenter extends PagedSearchPresenter<GoodsPageView> {
    private SearchFilter filter = new SearchFilter.SearchFilterBuilder().buildDefault();
    private CourseFilterPopupWindow.CourseFilter courseFilter = new CourseFilterPopupWindow.CourseFilter();

    public void applyFilter(SearchFilter filter) {
        // null means the default filter.
        this.filter = filter == null ? new SearchFilter.SearchFilterBuilder().buildDefault() : filter.copy();
        reload();
    }

    /**
     * Returns true when the options differ from the ones in use, which then load from page 1.
     */
    public boolean applyCourseFilter(SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        // The filter is taken before the options are compared, so it is stored even when false is
        // returned, and it is used from the next request on.
        if (filter != null) {
            this.filter = filter.copy();
        }
        // Null stands for the default options; e.g. null while the defaults are active gives false
        // and sends no request.
        CourseFilterPopupWindow.CourseFilter options = courseFilter == null ? new CourseFilterPopupWindow.CourseFilter() : courseFilter;
        if (options.equals(this.courseFilter)) {
            return false;
        }
        this.courseFilter = options.copy();
        reload();
        return true;
    }

    public void reload() {
        request(1);
    }

    @Override
    void request(final int page) {
        // The teacher and discount plan ids come from the filter; the options add only the course
        // type.
        GoodsParams params = new GoodsParams.Builder()
                .cityId(CacheUtils.getCityId())
                .campusId(filter.getCampusId())
                .goodsName(filter.getKeyword())
                .districtId(filter.getDistrictId())
                .nearby(filter.getNearby())
                .lngLat(CacheUtils.getLocationLng(), CacheUtils.getLocationLat())
                .category(filter.getCategoryId())
                .teacherId(filter.getTeacherId())
                .start_date(filter.getClassDate())
                .discountPlanId(filter.getDiscountPlanId())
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
                // The total found goes to the view, or 0 when the result is missing.
                getView().showPageCount(response.result == null ? 0 : response.result.total);
            }

            @Override
            void showPage(GoodsResponse response) {
                // page > 1: page 1 gives false, page 2 gives true.
                getView().showGoodsPage(response.result.data, page > 1);
            }
        }));
    }
}
