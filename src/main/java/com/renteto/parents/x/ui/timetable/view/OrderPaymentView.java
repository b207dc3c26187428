/*
 * Callbacks for placing and paying an order: show the add-order result and the payment data,
 * enable or disable payment, show loading, empty, error or message states, and report a payment's
 * status by channel id and trade id.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

public interface OrderPaymentView extends BaseView{
    void showAddOrderResult(AddOrderResponse response);

    void showError(String msg);

    void showPaymentData(OrderPaymentResponse.ResultBean.DataBean data);

    void setPaymentEnabled(boolean flag);

    void showMessage(String msg);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showPaymentStatus(String paymentChannelId, String tradeId);
}
