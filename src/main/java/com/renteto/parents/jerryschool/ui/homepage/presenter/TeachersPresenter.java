/*
 * Loads a campus's teachers ten per page through a pageIndex that only moves forward.
 * refreshTeachers starts a load with progress shown, and loadNextPage continues only when the last
 * response was a full page. lastCount is zeroed before each request and set on success, and
 * onFinish advances pageIndex when lastCount is non-zero. While pageIndex is still 1, the error,
 * empty-result and completion callbacks switch the view's loading and empty states.
 */
package com.renteto.parents.jerryschool.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.TeachersParams;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.TeachersView;

public class TeachersPresenter extends UpgradePresenter<TeachersView> {

    /**
     * Starts at 1 and is never reset here. It is incremented after each non-empty response, so
     * refreshTeachers after paging requests the current index.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;
    private int lastCount = 0;

    public void loadNextPage(String campusId) {
        // The last page was not full: there is nothing more to load
        if (lastCount < pageSize) {
            // No request is made. The view gets showLoading and showError when the last page held
            // fewer than ten teachers or the last request did not succeed.
            getView().showLoading();
            getView().showError();
            return;
        }
        loadTeachers(campusId, false);
    }

    private void loadTeachers(String campusId, final boolean isRefresh) {
        if (isRefresh) {
            getView().showProgress();
        }
        // Zeroed before the call, so a request that never reaches onSuccess leaves loadNextPage
        // blocked.
        lastCount = 0;
        addSubscription(ApiClient2.execute(
                new TeachersParams.Builder().campusId(campusId).pageInfo(pageIndex, pageSize).build())
                .subscribe(new ErrorCallback<TeachersResponse>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        getView().showLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        // pageIndex 1 means no non-empty response has arrived yet, so a failure on
                        // the first load shows the empty state.
                        if (pageIndex == 1) {
                            getView().showEmpty();
                        }
                    }

                    @Override
                    public void onSuccess(TeachersResponse teachersResponse) {
                        lastCount = teachersResponse.result.data.size();
                        // An empty first page hides loading instead of listing. An empty later
                        // page still goes to showTeachers with an empty list.
                        if (pageIndex == 1 && lastCount == 0) {
                            getView().hideLoading();
                        } else {
                            getView().showTeachers(teachersResponse.result.data);
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                        if (pageIndex == 1) {
                            getView().showEmpty();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The stream completing calls showEmpty while pageIndex is still 1, as the
                        // error paths do.
                        if (pageIndex == 1) {
                            getView().showEmpty();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // For example, 10 teachers on page 1 make the next request page 2; an
                        // empty response keeps the index.
                        advancePage(lastCount);
                    }
                })
        );
    }

    private void advancePage(int responseSize) {
        if (responseSize != 0) {
            pageIndex++;
        }
    }

    /**
     * The only public entry that starts a load without the full-page check, so it is used for the
     * first load.
     */
    public void refreshTeachers(String campusId) {
        loadTeachers(campusId, true);
    }
}
