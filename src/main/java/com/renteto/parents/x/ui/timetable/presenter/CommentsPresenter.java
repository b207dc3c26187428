/*
 * Pages through a goods comment list. refresh requests page 1 and sets refreshing, which makes the
 * results replace the list and lets failures show the full error page. loadMore requests pageIndex
 * only if the last page was full. After each request, onFinally moves pageIndex forward based on
 * how many comments arrived and clears refreshing.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.GoodsCommentsParams;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.timetable.view.CommentView;

public class CommentsPresenter extends BasePresenter<CommentView> {
    /**
     * The page that loadMore asks for next; it starts at 1.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;
    private boolean refreshing = false;
    /**
     * Size of the most recent page; it is 0 before any load and is reset at the start of each
     * request.
     */
    private int lastLoadedCount = 0;

    public void refresh(String merchantId, String goodsId, String courseType) {
        this.refreshing = true;
        loadComments(merchantId, goodsId, courseType, 1);
    }

    public void loadMore(String merchantId, String goodsId, String courseType) {
        // A page shorter than pageSize means there is nothing more, so 7 of 10 ends paging. Before
        // any load the count is 0, so loadMore stops until refresh has run.
        if (lastLoadedCount < pageSize) {
            getView().hideLoading();
            getView().showNoMoreComments();
            return;
        }
        loadComments(merchantId, goodsId, courseType, pageIndex);
    }


    private void loadComments(String merchantId, String goodsId, String courseType, int pageIndex) {
        GoodsCommentsParams params = new GoodsCommentsParams.Builder()
                .campusId(merchantId)
                .goodsId(goodsId)
                .type(courseType)
                .pageInfo(pageIndex, pageSize)
                .build();
        // Reset so that a failed request leaves 0: pageIndex then stays where it was and the next
        // loadMore reports no more comments.
        lastLoadedCount = 0;
        addSubscription(ParentApi2.queryGoodsComments(params).subscribe(new ErrorHandlingCallback<GoodsCommentsResponse>() {
            @Override
            public void onStart() {
                getView().hideProgress();
                getView().hideLoading();
            }

            @Override
            public void onFailure(String message) {
                if (refreshing) {
                    getView().showErrorPage();
                }
                getView().showError(message);
            }

            @Override
            public void onSuccess(GoodsCommentsResponse goodsCommentsResponse) {
                // total arrives as a string and is compared to "0".
                if ("0".equals(goodsCommentsResponse.result.total)) {
                    getView().showEmptyPage();
                } else {
                    // The second argument is true when not refreshing, meaning these comments are
                    // added to the ones already shown.
                    getView().showComments(goodsCommentsResponse.result.data, !refreshing);
                    // Passes the total and the good, middle and bad counts to the filter controls.
                    getView().updateFilterCounts(goodsCommentsResponse.result.total, goodsCommentsResponse.result.good_comment, goodsCommentsResponse.result.middle_comment, goodsCommentsResponse.result.bad);
                }
                lastLoadedCount = goodsCommentsResponse.result.data.size();
            }

            @Override
            public void onErrorMessage(String errorCode, String errorMessage) {
                super.onErrorMessage(errorCode, errorMessage);
                if (refreshing) {
                    getView().showErrorPage();
                }
            }

            @Override
            public void onFinally() {
                super.onFinally();
                // Runs after both success and failure, so the page index and the refreshing flag
                // are updated in either case.
                updatePageIndex(lastLoadedCount);
            }
        }));
    }

    /**
     * A refresh that returns 10 comments sets pageIndex to 2, a later loadMore that returns 10
     * moves it to 3, and a result of 0 leaves it unchanged. refreshing is cleared in every case.
     */
    private void updatePageIndex(int lastLoadedCount) {
        if (lastLoadedCount != 0) {
            if (refreshing) {
                pageIndex = 2;
            } else {
                pageIndex++;
            }
        }
        refreshing = false;
    }
}
