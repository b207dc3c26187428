/*
 * Loads the parent's comments one page at a time, ten per page. refresh and reload restart at page
 * 1 and set the refreshing flag, which tells the view to replace its list instead of appending.
 * loadNextPage asks for pageIndex only if the last response held a full page. After each request,
 * onFinish moves pageIndex forward based on how many items came back, and clears the flag.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.ParentCommentsParams;
import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.ParentCommentsView;

public class CommentsPresenter extends UpgradePresenter<ParentCommentsView> {
    /**
     * This is the next page to request. It becomes 2 after a refresh that returned items.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;
    private boolean refreshing = false;
    /**
     * Set to 0 before every request, so a failed request leaves it at 0 and the next loadNextPage
     * reports no more. It also starts at 0, so loadNextPage before any load shows no more.
     */
    private int lastPageCount = 0;

    /**
     * Unlike reload, this shows the loading indicator first; onStart hides it once the request
     * begins.
     */
    public void refresh() {
        getView().showLoading();
        refreshing = true;
        loadComments(1);
    }

    public void reload() {
        refreshing = true;
        loadComments(1);
    }

    public void loadNextPage() {
        // A short page means the end of the list. With 10 items, page pageIndex is requested; with
        // 7, the view shows no more.
        if (lastPageCount < pageSize) {
            getView().hideLoading();
            getView().showNoMore();
        } else {
            loadComments(pageIndex);
        }
    }

    private void loadComments(int page) {
        ParentCommentsParams.Builder builder = new ParentCommentsParams.Builder();
        builder.parentId(UserSession.getParentId()).pageInfo(page, pageSize);
        lastPageCount = 0;
        addSubscription(ApiClient2.getParentComments(builder.buildWithDefaultMerchantId())
                .subscribe(new ErrorCallback<ParentCommentsResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String code) {
                        if (refreshing) {
                            getView().hideRefresh();
                        }
                        getView().showError(code);
                    }

                    @Override
                    public void onSuccess(ParentCommentsResponse response) {
                        // When total is 0 the view shows its empty state, but data.size() below
                        // still sets the page count.
                        if (response.result.total == 0) {//没有评论信息
                            getView().showEmpty();
                        } else {
                            getView().showParentComments(response.result.data, refreshing);
                        }
                        // onFinish reads this count. If onSuccess did not run, the count stays 0
                        // and paging does not advance.
                        lastPageCount = response.result.data.size();
                    }

                    @Override
                    public void onError(String errorCode, String message) {
                        super.onError(errorCode, message);
                        // A failed refresh shows the empty state; a failed next page keeps the
                        // current list.
                        if (refreshing) {
                            getView().showEmpty();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        updatePageState(lastPageCount);
                    }
                }));
    }

    /**
     * Example: a refresh that returns 10 items sets pageIndex to 2, and the next full page moves
     * it to 3. A response with 0 items leaves pageIndex unchanged. refreshing is cleared in every
     * case.
     */
    private void updatePageState(int pageCount) {
        if (pageCount != 0) {
            if (refreshing) {
                pageIndex = 2;
            } else {
                pageIndex += 1;
            }
        }
        refreshing = false;
    }
}
