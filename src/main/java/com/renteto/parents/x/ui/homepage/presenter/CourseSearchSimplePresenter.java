package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.GoodsParams;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.x.api.c.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.GoodsPageView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;

/**
 * Course results of the search list, ten a page. The view gets each page with true when it is to
 * be added under the rows already shown (a load-more) and false when it replaces them, and the
 * number of courses found.
 */
public class CourseSearchSimplePresenter extends BasePresenter<GoodsPageView> {
    private static final int PAGE_SIZE = 10;
    private SearchFilter filter = new SearchFilter.SearchFilterBuilder().buildDefault();
    private CourseFilterPopupWindow.CourseFilter courseFilter = new CourseFilterPopupWindow.CourseFilter();
    private int nextPage = 1;
    private boolean hasMore = true;

    public void applyFilter(SearchFilter filter) {
        this.filter = filter == null ? new SearchFilter.SearchFilterBuilder().buildDefault() : filter.copy();
        reload();
    }

    /**
     * Returns true when the options differ from the ones in use, which then load from page 1.
     */
    public boolean applyCourseFilter(SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        if (filter != null) {
            this.filter = filter.copy();
        }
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

    public void loadMore() {
        if (!hasMore) {
            getView().hideUpdateDialog();
            getView().installPackage();
            return;
        }
        request(nextPage);
    }

    private void request(final int page) {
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
        addSubscription(ApiClient2.execute(params).subscribe(new ErrorHandlingCallback<GoodsResponse>() {
            @Override
            public void onSuccess(GoodsResponse response) {
                if (!isViewAttached()) return;
                GoodsResponse.Result result = response.result;
                boolean empty = result == null || result.data == null || result.data.isEmpty();
                if (page == 1) {
                    getView().showPageCount(result == null ? 0 : result.total);
                }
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
                getView().showGoodsPage(result.data, page > 1);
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
