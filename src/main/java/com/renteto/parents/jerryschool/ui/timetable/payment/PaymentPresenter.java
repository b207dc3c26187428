/*
 * Runs the checkout steps for an order screen. confirmPayment confirms the order and returns it to
 * the view. payOrder fetches payment data from the server and hands it to PayHelper.
 * checkPayStatus asks the server about a payment by serial number. The code does not chain these
 * calls; the view decides when to make each one, such as passing on the serial_number it received
 * from payOrder. Failures in confirm and status checks call hidePaying, while payOrder failures
 * report through showCancelError.
 */
package com.renteto.parents.jerryschool.ui.timetable.payment;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.CheckPayStatusParams;
import com.renteto.parents.api.params.ConfirmPaymentParams;
import com.renteto.parents.api.params.OrderPaymentParams;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.CheckPayStatusResponse;
import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.timetable.view.OrderPaymentView;
import com.renteto.parents.jerryschool.utils.alipay.PayHelper;
import com.renteto.parents.jerryschool.utils.observer.ObjectObserver;

import java.util.Map;

public class PaymentPresenter extends UpgradePresenter<OrderPaymentView> {
    /**
     * 确认支付
     * 确认订单
     */
    public void confirmPayment(String orderId,String parentId) {
        getView().showProgress();
        addSubscription(ApiClient2.confirmPayment(new ConfirmPaymentParams.Builder()
                .orderId(orderId).parentId(parentId).build())
                .subscribe(new ErrorCallback<AddOrderResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().dismissProgress();
                    }


                    @Override
                    public void onSuccess(AddOrderResponse response) {
                        getView().showOrderCreated(response);
                    }

                    // Server errors and transport failures end the same way: progress is turned
                    // off and the paying state hidden, with no message shown.
                    @Override
                    public void onResponseError(String errorCode, String errorMessage) {
                        getView().dismissProgress();
                        getView().hidePaying();
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().dismissProgress();
                        getView().hidePaying();
                    }
                }));
    }

    /**
     * 订单支付
     */

    public void payOrder(String orderId,String parentId) {
        getView().showProgress();
        addSubscription(ApiClient2.orderPayment(new OrderPaymentParams.Builder()
                .orderID(orderId).parentId(parentId).build())
                .subscribe(new ErrorCallback<OrderPaymentResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().dismissProgress();
                    }


                    @Override
                    public void onSuccess(OrderPaymentResponse response) {
                        getView().showPayment(response);
                        // This runs before PayHelper.pay starts, so the view already holds the
                        // serial_number even if the payment step later fails.
                        getView().showOrderError(response.result.serial_number);
                        // The second subscription starts only after the server returns payment
                        // data. It uses the view's host activity and is tracked through the same
                        // addSubscription as the outer request.
                        addSubscription(PayHelper.pay(getView().getHostActivity(),response.result.data).subscribe(new ObjectObserver() {
                            @Override
                            public void onNext(Object o) {
                                // Each emitted object is cast to a Map of String to String without
                                // a check, so PayHelper.pay must emit that type.
                                handlePayResult((Map<String,String>)o);
                            }

                            public void handlePayResult(Map<String,String> result) {
                                // Only the resultStatus entry reaches the view, through
                                // showPayError, whatever its value; what a status means is left to
                                // the view.
                                getView().showPayError(result.get("resultStatus"));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error from the payment step calls showPaying on the view, not
                                // an error display.
                                getView().showPaying();
                            }
                        }));


                    }

                    @Override
                    public void onResponseError(String errorCode, String errorMessage) {
                        getView().dismissProgress();
                        // Server errors and transport failures both show the same fixed text,
                        // meaning "Payment failed, please retry".
                        getView().showCancelError("支付失败,请重试");

                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().dismissProgress();
                        getView().showCancelError("支付失败,请重试");
                    }
                }));
    }

    /**
     * 检测支付状态
     *
     * @param serialNumber
     */
    public void checkPayStatus(final String serialNumber) {
        getView().showProgress();
        addSubscription(ApiClient2.checkPayStatus(new CheckPayStatusParams.Builder()
                .serialNumber(serialNumber)
                .build())
                .subscribe(new ErrorCallback<CheckPayStatusResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().dismissProgress();
                    }

                    @Override
                    public void onSuccess(CheckPayStatusResponse response) {
                        // The whole CheckPayStatusResponse goes to showPayStatus, and interpreting
                        // the status is left to the view.
                        getView().showPayStatus(response);
                    }

                    @Override
                    public void onResponseError(String errorCode, String errorMessage) {
                        getView().dismissProgress();
                        getView().hidePaying();
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().dismissProgress();
                        getView().hidePaying();
                    }
                }));
    }
}
