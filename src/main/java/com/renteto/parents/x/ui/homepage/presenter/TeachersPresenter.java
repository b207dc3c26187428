package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.TeachersParams;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.x.api.c.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.TeacherPageView;
import com.renteto.parents.x.ui.homepage.widget.TeacherFilterPopupWindow;

/**
 * Teacher results of the search list, ten a page, narrowed by the teacher filter (sex and teaching
 * years). Pages after the first are handed to the view to be added under the rows shown.
 */
public class TeachersPresenter extends BasePresenter<TeacherPageView> {
    private static final int PAGE_SIZE = 10;
    private SearchFilter filter = new SearchFilter.Builder().teacherFilter();
    private TeacherFilterPopupWindow.FilterState filterState = new TeacherFilterPopupWindow.FilterState();
    private int nextPage = 1;
    private boolean hasMore = true;

    public void search(SearchFilter filter) {
        this.filter = filter == null ? new SearchFilter.Builder().teacherFilter() : filter.copy();
        reload();
    }

    public boolean applyTeacherFilter(SearchFilter filter, TeacherFilterPopupWindow.FilterState state) {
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
                getView().showTeacherPage(result.data, page > 1);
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
