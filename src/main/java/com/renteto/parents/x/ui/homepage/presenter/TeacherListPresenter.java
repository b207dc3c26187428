package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.SearchCampusParams;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.params.TeachersParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.x.api.c.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.TeachersSearchView;
import com.renteto.parents.x.ui.homepage.widget.TeacherFilterPopupWindow;

import java.util.ArrayList;

/**
 * The teacher list of templet001: the banner, the teachers ten a page with the teacher filter, and
 * the districts, campuses and categories of its filters.
 */
public class TeacherListPresenter extends BasePresenter<TeachersSearchView> {
    private static final int PAGE_SIZE = 10;
    private SearchFilter filter = new SearchFilter.Builder().teacherFilter();
    private TeacherFilterPopupWindow.FilterState filterState = new TeacherFilterPopupWindow.FilterState();
    private int nextPage = 1;
    private boolean hasMore = true;
    private boolean bannersLoaded = false;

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
                    if (isViewAttached() && response.result != null && response.result.data != null) {
                        getView().showBanners(response.result.data);
                    }
                }
            }));
        }
        reload();
    }

    public boolean applyFilterAndOptions(SearchFilter filter, TeacherFilterPopupWindow.FilterState state) {
        if (filter != null) {
            this.filter = filter.copy();
        }
        TeacherFilterPopupWindow.FilterState options = state == null ? new TeacherFilterPopupWindow.FilterState() : state;
        if (options.equals(filterState)) {
            return false;
        }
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
        SearchRegionParams params = new SearchRegionParams.Builder().cityId(CacheUtils.getCityId()).type("1").build();
        addSubscription(ApiClient2.loadSearchRegion(params).subscribe(new ErrorHandlingCallback<SearchRegionResponse>() {
            @Override
            public void onSuccess(SearchRegionResponse response) {
                if (isViewAttached()) getView().showRegionResult(response.result);
            }
        }));
    }

    public void loadCampusList(String keyword, String cityId, String districtId, String sort, String target) {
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
                if (isViewAttached()) getView().showRegion(campuses);
            }
        }));
    }

    private void request(final int page) {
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
        addSubscription(ApiClient2.execute(params).subscribe(new ErrorHandlingCallback<TeachersResponse>() {
            @Override
            public void onSuccess(TeachersResponse response) {
                if (!isViewAttached()) return;
                TeachersResponse.Result result = response.result;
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
                getView().showTeachers(result.data, page == 1);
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
