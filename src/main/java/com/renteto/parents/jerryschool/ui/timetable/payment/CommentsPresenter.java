/*
 * Loads goods comments ten per page into a CommentsView. loadFirstPage and loadNextPage both go
 * through fetchComments, whose callback records the size of the page it received. onComplete then
 * passes that size to updatePaging, which advances the page index and clears reloadRequested.
 * While a request runs, reloadRequested picks the error or empty state on failure and is handed to
 * showComments. loadNextPage uses lastPageCount to decide whether any data remains.
 */
package com.renteto.parents.jerryschool.ui.timetable.payment;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.GoodsCommentsParams;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.timetable.view.CommentsView;

public class CommentsPresenter extends UpgradePresenter<CommentsView> {
    /**
     * Next page index to request; it starts at 1 and only updatePaging moves it.
     */
    private int page = 1;
    private final int pageSize = 10;
    /**
     * Set by loadFirstPage and cleared in updatePaging, so it marks the request in flight as a
     * first-page load.
     */
    private boolean reloadRequested = false;
    private int lastPageCount = 0;

    public CommentsPresenter() {
    }

    public void loadFirstPage(String campusId, String goodsId, String type) {
        reloadRequested = true;
        fetchComments(campusId, goodsId, type, 1);
    }

    public void loadNextPage(String campusId, String goodsId, String type) {
        // A short page ends paging. A first page of 10 sets page to 2. A second page of 4 sets it
        // to 3, but 4 < 10, so no third request is made.
        if (lastPageCount < pageSize) {
            //所有的数据都加载完
            getView().hideLoading();
            getView().showNoMoreMessage();
        } else
            fetchComments(campusId, goodsId, type, page);
    }

    private void fetchComments(String campusId, String goodsId, String type, int pageIndex) {
        GoodsCommentsParams params = new GoodsCommentsParams.Builder()
                .campusId(campusId)
                .goodsId(goodsId)
                .type(type)
                .pageInfo(pageIndex, pageSize)
                .build();
        // Cleared before the request. A loadNextPage call made while this one is pending sees 0
        // and reports no more data, and if onSuccess never runs the count stays 0.
        lastPageCount = 0;
        addSubscription(ApiClient2.request(params)
                .subscribe(new ErrorCallback<GoodsCommentsResponse>() {
                    @Override
                    public void onStart() {
                        getView().showLoading();
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String message) {
                        if (reloadRequested) {
                            getView().showErrorState();
                        }
                        getView().showMessage(message);
                    }

                    @Override
                    public void onSuccess(GoodsCommentsResponse response) {
                        // total arrives as a string, so an empty result is found by comparing it
                        // to "0". lastPageCount is still taken from data below.
                        if ("0".equals(response.result.total)) {
                            getView().showEmptyState();
                        } else {
                            getView().showComments(response.result.data, reloadRequested);
                            getView().updateFilter(response.result.total,
                                    response.result.good_comment,
                                    response.result.middle_comment,
                                    response.result.bad);
                        }
                        lastPageCount = response.result.data.size();
                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {
                        super.onFailure(errorCode, msg);
                        if (reloadRequested) {
                            getView().showEmptyState();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        updatePaging(lastPageCount);
                    }
                }));
    }

    private void updatePaging(int lastPageCount) {
        // An empty page leaves page as it was. Otherwise a first-page load sets it to 2 whatever
        // it held before, and a next-page load adds one. reloadRequested is cleared in every case.
        if (lastPageCount != 0) {
            if (reloadRequested) {
                page = 2;
            } else {
                page++;
            }
        }
        reloadRequested = false;
    }
}
