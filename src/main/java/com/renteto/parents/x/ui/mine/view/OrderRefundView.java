/*
 * Callbacks for a refund screen: one delivers the refund details to show, and the other the result
 * after a refund is submitted.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.AddOrderRefundResponse;
import com.renteto.parents.api.response.OrderRefundDetailsResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface OrderRefundView extends BaseView {
    void showRefundDetails(OrderRefundDetailsResponse.ResultBean data);

    void onRefundSubmitted(AddOrderRefundResponse.ResultBean data);
}
