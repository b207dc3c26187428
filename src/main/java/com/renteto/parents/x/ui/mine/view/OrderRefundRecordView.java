/*
 * Callbacks for a paged refund-record list: rows arrive with a load-more flag, and there are
 * empty, error, no-more and stop-refreshing states.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.List;

public interface OrderRefundRecordView extends BaseView {
    void showEmptyPage();

    void showErrorPage();

    void stopRefreshing();

    void showNoMore();

    /**
     * Gives the empty state a text to show.
     */
    void showEmptyTips(String emptyTips);

    void showRefundRecords(List<OrderRefundRecordListResponse.ResultBean.DataBean> data, boolean isLoadMore);
}
