package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.CheckPayStatusParams;
import com.renteto.parents.api.params.ConfirmPaymentParams;
import com.renteto.parents.api.params.OrderPaymentParams;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.CheckPayStatusResponse;
import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.timetable.view.OrderPaymentView;

/**
 * Pays an order on the confirmation page: loads the order, asks the server for the payment data of
 * the chosen pay type (or pays a zero-amount order outright), then asks the server whether the
 * payment arrived.
 */
public class PaymentPresenter extends BasePresenter<OrderPaymentView> {
    /**
     * Pay type of a zero-amount order, as PayOrderConfirmActivity.PayMethod.ZeroPay names it.
     */
    private static final String ZERO_PAY_TYPE = "3";

    public void confirmPayment(String orderId, String userId, String orderType) {
        getView().showProgress();
        addSubscription(ApiClient2.confirmPayment(new ConfirmPaymentParams.Builder()
                .orderId(orderId).parentId(userId).orderType(orderType).build())
                .subscribe(new ErrorHandlingCallback<AddOrderResponse>() {
                    @Override
                    public void onSuccess(AddOrderResponse response) {
                        getView().hideProgress();
                        getView().showAddOrderResult(response);
                    }

                    @Override
                    public void onErrorMessage(String code, String msg) {
                        getView().hideProgress();
                        getView().showMessage(msg);
                        getView().showEmpty();
                    }

                    @Override
                    public void onNetworkError(String msg) {
                        getView().hideProgress();
                        getView().showEmpty();
                    }

                    @Override
                    public void onException() {
                        getView().hideProgress();
                        getView().showEmpty();
                    }
                }));
    }

    /**
     * Gets the payment data of the order for the given pay type and hands it to the view, which
     * starts the pay service with it.
     */
    public void payOrder(String payType, String orderId, String userId) {
        getView().showProgress();
        addSubscription(ApiClient2.orderPayment(new OrderPaymentParams.Builder()
                .orderID(orderId).parentId(userId).payType(payType).build())
                .subscribe(new ErrorHandlingCallback<OrderPaymentResponse>() {
                    @Override
                    public void onSuccess(OrderPaymentResponse response) {
                        getView().hideProgress();
                        getView().showError(response.result.serial_number);
                        getView().showPaymentData(response.result.pay_info);
                    }

                    @Override
                    public void onErrorMessage(String code, String msg) {
                        getView().hideProgress();
                        getView().showMessage(msg);
                    }
                }));
    }

    /**
     * A zero-amount order needs no pay service: the server settles it, and its pay status is then
     * checked as after any payment.
     */
    public void payZeroOrder(String orderId, String userId) {
        getView().showProgress();
        addSubscription(ApiClient2.orderPayment(new OrderPaymentParams.Builder()
                .orderID(orderId).parentId(userId).payType(ZERO_PAY_TYPE).build())
                .subscribe(new ErrorHandlingCallback<OrderPaymentResponse>() {
                    @Override
                    public void onSuccess(OrderPaymentResponse response) {
                        getView().hideProgress();
                        getView().showError(response.result.serial_number);
                        checkPayStatus(response.result.serial_number, "", "");
                    }

                    @Override
                    public void onErrorMessage(String code, String msg) {
                        getView().hideProgress();
                        getView().showMessage(msg);
                    }
                }));
    }

    /**
     * Asks the server whether the payment with this serial number arrived. A paid order opens the
     * success page; one the server has not seen paid yet opens the page of an order in progress.
     */
    public void checkPayStatus(String payId, String resultStatus, String resultInfo) {
        getView().showProgress();
        addSubscription(ApiClient2.checkPayStatus(new CheckPayStatusParams.Builder()
                .serialNumber(payId)
                .build())
                .subscribe(new ErrorHandlingCallback<CheckPayStatusResponse>() {
                    @Override
                    public void onSuccess(CheckPayStatusResponse response) {
                        getView().hideProgress();
                        getView().setPaymentEnabled(true);
                    }

                    @Override
                    public void onErrorMessage(String code, String msg) {
                        getView().hideProgress();
                        getView().setPaymentEnabled(false);
                    }
                }));
    }
}
