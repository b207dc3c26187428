/*
 * Pages through the parent's teacher comments ten at a time. refresh and reload both restart at
 * page 1, and refresh also shows the loading indicator; loadMore asks for currentPage. The item
 * count of the latest reply, kept in loadedCount, decides whether another page exists, and
 * onComplete moves currentPage forward through updatePageState. The refreshing flag tells the view
 * whether to replace or append items and is cleared when a request completes.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.TeacherCommentsParams;
import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.TeacherCommentsView;

public class TeacherCommentsPresenter extends UpgradePresenter<TeacherCommentsView> {

    /**
     * Used both as the request page size and as the fullness test in loadMore.
     */
    private final int pageSize = 10;
    private int currentPage = 1;
    private boolean refreshing = false;
    private int loadedCount = 0;

    public void refresh() {
        getView().showLoading();
        refreshing = true;
        loadPage(1);
    }

    public void reload() {
        refreshing = true;
        loadPage(1);
    }

    public void loadMore() {
        // Example: a reply of 7 items leaves loadedCount at 7, which is below 10, so no request is
        // sent; a reply of exactly 10 lets loadMore fetch the next page.
        if (loadedCount < pageSize) {
            // the last page was not full, so there is nothing more to load
            getView().showLoadingMore();
            getView().hideLoadingMore();
            return;
        }
        loadPage(currentPage);
    }

    private void loadPage(int page) {
        TeacherCommentsParams.Builder builder = new TeacherCommentsParams.Builder();
        builder.parentId(UserSession.getParentId()).pageInfo(page, pageSize);
        // It is reset before each request, so a request that yields no items leaves 0. That keeps
        // currentPage unchanged and stops further loadMore requests.
        loadedCount = 0;
        addSubscription(ApiClient2.request(builder.buildWithDefaultMerchantId()).subscribe(new ErrorCallback<TeacherCommentsResponse>() {
            @Override public void onStart() {
                super.onStart();
                getView().showLoadingMore();
            }

            @Override public void onError(String detailMsg) {
                if (refreshing) {
                    getView().hideRefreshing();
                }
                getView().showError(detailMsg);
            }

            @Override public void onSuccess(TeacherCommentsResponse model) {
                if (model.result.total == 0) {
                    getView().showEmpty();
                } else {
                    // With refreshing true, the view replaces its list; otherwise it appends the
                    // page.
                    getView().showTeacherComments(model.result.data, refreshing);
                }
                // The size is recorded even when total is 0, and onComplete then uses it to decide
                // the next page.
                loadedCount = model.result.data.size();
            }

            @Override public void onFailure(String errorCode, String msg) {
                super.onFailure(errorCode, msg);
                if (refreshing) {
                    getView().showEmpty();
                }
            }

            @Override public void onComplete() {
                super.onComplete();
                updatePageState(loadedCount);
            }
        }));
    }

    private void updatePageState(int count) {
        if (count != 0) {
            if (refreshing) {
                // After a refresh only page 1 is loaded, so the next page is 2; otherwise, for
                // example, loading page 3 moves the next page to 4.
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        // The flag is cleared even when nothing was loaded, so the next loadMore appends.
        refreshing = false;
    }

}
