/*
 * Pages through the parent's comments for a ParentCommentsView. refresh and reloadFirstPage
 * request page 1, loadMore requests the next page, and a single response callback updates the
 * shared counters and tells the view what to show. nextPage and lastPageCount carry the state from
 * one response to the next loadMore.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.ParentCommentsParams;
import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.mine.view.ParentCommentsView;

/**
 * The comments the parent gave, 10 a page. A page shorter than 10 ends the list.
 */
public class CommentListPresenter extends BasePresenter<ParentCommentsView> {
    private final int pageSize = 10;
    /**
     * Changed only after a page that was passed to showComments: a successful page 1 makes it 2.
     */
    private int nextPage = 1;
    /**
     * Zero before any response, so loadMore sends no request until a full page has arrived.
     */
    private int lastPageCount = 0;

    /**
     * Shows the loading page, then the first page.
     */
    public void refresh() {
        getView().showLoading();
        loadPage(1);
    }

    /**
     * The first page again, without the loading page (pull to refresh).
     */
    public void reloadFirstPage() {
        loadPage(1);
    }

    public void loadMore() {
        // A page of 10 entries leaves lastPageCount at 10, so loadMore asks for nextPage. A page
        // of 7 leaves it at 7, so this branch runs and no request is made.
        if (lastPageCount < pageSize) {
            getView().hideUpdateDialog();
            getView().installPackage();
        } else {
            loadPage(nextPage);
        }
    }

    private void loadPage(final int page) {
        addSubscription(ParentApi2.getParentComments(new ParentCommentsParams.Builder()
                .parentId(UserSession.getParentId())
                .pageInfo(page, pageSize)
                .buildWithDefaultMerchantId())
                .subscribe(new ErrorHandlingCallback<ParentCommentsResponse>() {
                    @Override
                    public void onSuccess(ParentCommentsResponse response) {
                        getView().hideLoading();
                        // A null data list counts as an empty page.
                        lastPageCount = response.result.data == null ? 0 : response.result.data.size();
                        // Only an empty first page takes this branch. An empty later page still
                        // goes to showComments and still advances nextPage.
                        if (page == 1 && lastPageCount == 0) {
                            getView().showUpdateDialog();
                        } else {
                            // The second argument is true only for page 1, which marks a
                            // replacement of the list and not an addition to it.
                            getView().showComments(response.result.data, page == 1);
                            nextPage = page + 1;
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().hideLoading();
                        super.onFailure(msg);
                        // Only a failed first page calls showDownloadProgress. A failed later page
                        // leaves nextPage as it was, so the next loadMore asks for the same page
                        // again.
                        if (page == 1) {
                            getView().showDownloadProgress();
                        }
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        getView().hideUpdateDialog();
                    }
                }));
    }
}
