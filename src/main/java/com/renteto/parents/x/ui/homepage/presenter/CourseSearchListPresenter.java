package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.GoodsParams;
import com.renteto.parents.api.params.SearchCampusParams;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.params.TeachersParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.api.c.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.SearchResultView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;

import java.util.ArrayList;

/**
 * The course list of templet001: the banner, the courses ten a page with the course options, and
 * what its filters offer (districts, a district's campuses, categories, teachers).
 */
public class CourseSearchListPresenter extends BasePresenter<SearchResultView> {
    private static final int PAGE_SIZE = 10;
    private SearchFilter filter = new SearchFilter.SearchFilterBuilder().buildDefault();
    private CourseFilterPopupWindow.CourseFilter courseFilter = new CourseFilterPopupWindow.CourseFilter();
    private int nextPage = 1;
    private boolean hasMore = true;
    private boolean bannersLoaded = false;

    public void onFilterChanged(SearchFilter filter) {
        getView().showFilter(filter);
    }

    public void applyFilter(SearchFilter filter) {
        this.filter = filter == null ? new SearchFilter.SearchFilterBuilder().buildDefault() : filter.copy();
        if (!bannersLoaded) {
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
        if (filter != null) {
            this.filter = filter.copy();
        }
        CourseFilterPopupWindow.CourseFilter options = courseFilter == null ? new CourseFilterPopupWindow.CourseFilter() : courseFilter;
        if (options.equals(this.courseFilter)) {
            return false;
        }
        this.courseFilter = options.copy();
        reloadList();
        return true;
    }

    public void reloadList() {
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

    public void loadCampuses(String keyword, String cityId, String districtId, String sort, String target) {
        SearchCampusParams params = new SearchCampusParams.Builder()
                .cityId(cityId).districtId(districtId).campusName(keyword).sort(sort).currPage(1, 100).build();
        addSubscription(ApiClient2.execute(params).subscribe(new ErrorHandlingCallback<SearchCampusResponse>() {
            @Override
            public void onSuccess(SearchCampusResponse response) {
                SearchRegionResponse.Result campuses = new SearchRegionResponse.Result();
                campuses.nearby = new ArrayList<>();
                if (response.result != null && response.result.data != null) {
                    for (SearchCampusResponse.Result.Campus campus : response.result.data) {
                        SearchRegionResponse.Result.Distance item = new SearchRegionResponse.Result.Distance();
                        item.campus_id = campus.id;
                        item.campus_name = campus.name;
                        campuses.nearby.add(item);
                    }
                }
                if (isViewAttached()) getView().showRegionResult(campuses);
            }
        }));
    }

    /**
     * The teachers of the campus and category, offered by the teacher picker.
     */
    public void loadTeachers(String campusId, String courseId, String subjectId) {
        TeachersParams params = new TeachersParams.Builder()
                .cityId(CacheUtils.getCityId())
                .campusId(campusId)
                .categoryId(subjectId)
                .pageInfo(1, 100)
                .build();
        addSubscription(ApiClient2.execute(params).subscribe(new ErrorHandlingCallback<TeachersResponse>() {
            @Override
            public void onSuccess(TeachersResponse response) {
                GoodsTeacherListResponse teachers = new GoodsTeacherListResponse();
                teachers.result = new GoodsTeacherListResponse.ResultBean();
                teachers.result.data = new ArrayList<>();
                if (response.result != null && response.result.data != null) {
                    for (TeachersResponse.Result.Teacher teacher : response.result.data) {
                        GoodsTeacherListResponse.ResultBean.DataBean bean = new GoodsTeacherListResponse.ResultBean.DataBean();
                        bean.teacher_id = teacher.id;
                        bean.teacher_name = teacher.realname == null ? "" : teacher.realname;
                        teachers.result.data.add(bean);
                    }
                }
                if (isViewAttached()) getView().showTeachers(teachers);
            }
        }));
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
                .teacherId(filter.getSortOrder())
                .start_date(filter.getClassDate())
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
                    getView().showTabIndex(result == null ? 0 : result.total);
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
                getView().showGoods(result.data, page == 1);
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
