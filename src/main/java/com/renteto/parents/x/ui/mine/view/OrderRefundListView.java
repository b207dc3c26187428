/*
 * Callbacks for a paged refund list: rows arrive with a load-more flag, and there are separate
 * empty, error, no-more and stop-refreshing states.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.List;

public interface OrderRefundListView extends BaseView {
    void showEmptyPage();

    void showErrorPage();

    void showNoMore();

    void stopRefreshing();

    void showRefunds(List<OrderRefundListResponse.ResultBean.DataBean> data, boolean isLoadMore);
}
