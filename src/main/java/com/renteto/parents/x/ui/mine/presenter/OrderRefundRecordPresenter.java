/*
 * Pages through the parent's quit-class applications ten at a time, passing each page to the view
 * as a fresh list or as appended rows, and lets the parent withdraw an application. nextPage holds
 * the paging position shared by successive loadRecords calls and moves only when a page arrives.
 * Withdrawing reloads from the first page, so nextPage goes back to 2 once that reload succeeds.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.CancelRefundParams;
import com.renteto.parents.api.params.OrderRefundRecordListParams;
import com.renteto.parents.api.response.CancelRefundResponse;
import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.mine.view.OrderRefundRecordView;

/**
 * The parent's quit-class applications, 10 a page, and withdrawing one of them.
 */
public class OrderRefundRecordPresenter extends BasePresenter<OrderRefundRecordView> {
    private final int pageSize = 10;
    private int nextPage = 1;

    public void loadRecords(final boolean loadMore) {
        // A refresh asks for page 1; load-more asks for nextPage, e.g. page=2 and pageSize=10
        // after one successful first page.
        final int page = loadMore ? nextPage : 1;
        addSubscription(ParentApi2.queryOrderRefundRecordList(new OrderRefundRecordListParams.Builder()
                .parentId(UserSession.getParentId())
                .page(String.valueOf(page))
                .pageSize(String.valueOf(pageSize))
                .build())
                .subscribe(new ErrorHandlingCallback<OrderRefundRecordListResponse>() {
                    @Override
                    public void onSuccess(OrderRefundRecordListResponse response) {
                        // A null data list is treated as an empty page.
                        int count = response.result.data == null ? 0 : response.result.data.size();
                        // An empty first page shows the empty state with its fixed tip text
                        // instead of a list, and nextPage is left unchanged.
                        if (page == 1 && count == 0) {
                            getView().showEmptyPage();
                            getView().showEmptyTips("暂无退班记录");
                            return;
                        }
                        getView().showRefundRecords(response.result.data, loadMore);
                        // Moves only after a page arrives, so a failed load-more retries the same
                        // page.
                        nextPage = page + 1;
                        // Fewer than 10 rows means the end: 7 rows on page 2 are appended,
                        // nextPage becomes 3 and no-more is shown.
                        if (count < pageSize) {
                            getView().showNoMore();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // Later pages that fail keep the rows already shown; only a failed first
                        // page swaps in the error page.
                        if (page == 1) {
                            getView().showErrorPage();
                        }
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // Runs on every outcome, so the pull-to-refresh state ends whether the
                        // page arrived or not.
                        getView().stopRefreshing();
                    }
                }));
    }

    /**
     * The list is loaded again once the server has withdrawn the application.
     */
    public void cancelRefund(String serviceNumber) {
        // The cancelling text is shown before the request goes out and is hidden in onSuccess.
        getView().showLoading(R.string.toast_canceling);
        addSubscription(ParentApi2.cancelRefund(new CancelRefundParams.Builder()
                .parentId(UserSession.getParentId())
                .serviceNumber(serviceNumber)
                .build())
                .subscribe(new ErrorHandlingCallback<CancelRefundResponse>() {
                    @Override
                    public void onSuccess(CancelRefundResponse response) {
                        getView().hideLoading();
                        // Reloading with loadMore false asks for page 1 again, so the withdrawn
                        // application's new state replaces the whole list.
                        loadRecords(false);
                    }
                }));
    }
}
