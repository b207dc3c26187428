/*
 * Callbacks for a refund-detail screen: the details to show, and the result of cancelling the
 * refund.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.RefundDetailsResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface RefundDetailsView extends BaseView {

    void onCancelSuccess();

    void showRefundDetails(RefundDetailsResponse.ResultBean data);
}
