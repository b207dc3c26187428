/*
 * Callbacks beyond CommentSuccessView for payment: payment data, payment status, showing and
 * hiding a paying state, the created order, and separate error callbacks for payment, order
 * creation and cancellation, each taking a message string.
 */
package com.renteto.parents.jerryschool.ui.timetable.view;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.CheckPayStatusResponse;
import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

public interface OrderPaymentView extends CommentSuccessView {
    void showPayment(OrderPaymentResponse orderPaymentResponse);

    void showPayError(String message);

    void showPayStatus(CheckPayStatusResponse checkPayStatusResponse);

    void showPaying();

    void hidePaying();

    void showOrderCreated(AddOrderResponse addOrderResp);

    void showOrderError(String res);

    void showCancelError(String message);
}
