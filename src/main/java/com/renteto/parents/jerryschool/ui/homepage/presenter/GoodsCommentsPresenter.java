/*
 * Pages through goods comments for a view, ten per request, and pushes the comment list, a
 * good/middle/bad summary and a score breakdown to it. refresh asks for page 1 with a loading
 * indicator. loadMore asks for the current pageIndex, but only when no request is in flight and
 * the last response filled a whole page. loadedCount is zeroed before each request, set from the
 * response size on success, and read in onDone to decide whether pageIndex advances. loading is
 * cleared in onFinish.
 */
package com.renteto.parents.jerryschool.ui.homepage.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.GoodsCommentsParams;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.GoodsCommentsView;

public class GoodsCommentsPresenter extends UpgradePresenter<GoodsCommentsView> {
    /**
     * Next page that loadMore will request; updatePageIndex advances it only after a non-empty
     * response.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;
    /**
     * Set by loadMore before it requests and cleared in onFinish, so a second loadMore while a
     * page is in flight is ignored; refresh does not set it.
     */
    private boolean loading = false;
    /**
     * Size of the last successful page. It is 0 after a failure because requestComments resets it
     * before subscribing.
     */
    private int loadedCount = 0;

    /**
     * pageIndex is set to 1 here and moves to 2 only after page 1 comes back non-empty and onDone
     * runs.
     */
    public void refresh(String teacherId, String type) {
        pageIndex = 1;
        requestComments(teacherId, type, 1, true);
    }

    public void loadMore(String merchantId, String teacherId) {
        if (!loading) {
            // A short last page means the end was reached: 7 items is less than 10, so "no more"
            // is shown instead of a request. This also stops loading before any request has run,
            // when loadedCount is still 0.
            if (loadedCount < pageSize) {
                getView().hideLoading();
                getView().showNoMore();
                loading = false;
            } else {
                loading = true;
                requestComments(merchantId, teacherId, pageIndex, false);
            }
        }
    }

    /**
     * The first argument goes to the builder's teacherId and the second to its type. page is final
     * so the callbacks can compare it with 1.
     */
    private void requestComments(String merchantId, String teacherId, final int page, boolean refreshing) {
        if (refreshing) {
            getView().showLoading();
        }

        GoodsCommentsParams params = new GoodsCommentsParams.Builder()
                .teacherId(merchantId)
                .type(teacherId)
                .pageInfo(page, pageSize)
                .build();

        // Reset before subscribing so a failed request leaves 0. That keeps pageIndex where it is
        // and makes the next loadMore report no more.
        loadedCount = 0;
        addSubscription(ApiClient2.loadGoodsComments(params)
                .subscribe(new ErrorCallback<GoodsCommentsResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().hideLoading();
                        loading = false;
                    }

                    @Override
                    public void onError(String msg) {
                        // Only a first-page failure replaces the content with the error screen;
                        // later pages just show the message.
                        if (page == 1) {
                            getView().showError();
                        }
                        getView().showErrorMessage(msg);
                    }

                    @Override
                    public void onSuccess(GoodsCommentsResponse response) {
                        // total arrives as a string, so an empty result is detected by comparing
                        // it with "0".
                        if ("0".equals(response.result.total)) {
                            getView().showEmpty();
                        } else {
                            getView().showComments(response.result.data);
                        }
                        getView().showSummary(response.result.good_comment, response.result.middle_comment, response.result.bad);
                        getView().showScores(response.result.comment_parent_num,
                                response.result.comment_score_sum,
                                response.result.class_effect_score,
                                response.result.service_attitude_score,
                                response.result.teaching_environment_score
                        );
                        loadedCount = response.result.data.size();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                        if (page == 1) {
                            getView().showEmpty();
                        }
                    }

                    @Override
                    public void onDone() {
                        super.onDone();
                        // Runs after onSuccess has stored the page size, so a full page of 10
                        // moves pageIndex from 1 to 2.
                        updatePageIndex(loadedCount);
                    }
                }));
    }

    private void updatePageIndex(int loadedCount) {
        if (loadedCount != 0) {
            pageIndex++;
        }
    }
}
