/*
 * Fetches refund details for one order or a list of order ids, and submits refund requests,
 * handing each result straight to OrderRefundView. Both calls show the loading indicator first and
 * hide it in onStart. The details query also hides it on failure and on an error message.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.AddRefundParams;
import com.renteto.parents.api.params.OrderRefundDetailsParams;
import com.renteto.parents.api.response.AddOrderRefundResponse;
import com.renteto.parents.api.response.OrderRefundDetailsResponse;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.mine.view.OrderRefundView;

import java.util.List;

public class RefundPresenter extends BasePresenter<OrderRefundView> {


    /**
     * 退费详情
     */

    public void loadRefundDetails(String parentId, String orderId, String type,List<String> orderIds) {
        // The indicator shown here is hidden again in onStart, as soon as the subscription starts.
        getView().showLoading();
        addSubscription(ParentApi2.queryOrderRefundDetails(
                new OrderRefundDetailsParams.Builder()
                        .parentId(parentId)
                        .orderId(orderId)
                        .type(type).orderIdList(orderIds)
                        .build())
                .subscribe(new ErrorHandlingCallback<OrderRefundDetailsResponse>() {
                    @Override
                    public void onFailure(String msg) {
                        // Base handling runs first, then the indicator is hidden.
                        super.onFailure(msg);
                        getView().hideLoading();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(OrderRefundDetailsResponse orderRefundDetailsResponse) {
                        // The whole result object goes to the view unchanged.
                        getView().showRefundDetails(orderRefundDetailsResponse.result);
                    }

                    @Override
                    public void onErrorMessage(String errorCode, String errorMsg) {
                        // Does not call super, so a server error message only hides the indicator
                        // here.
                        getView().hideLoading();
                    }
                }));
    }

    /**
     * 提交退费
     */
    public void submitRefund(String orderId, String type, String specify, String money, List<String> quitReason,List<String> orderIds) {
        // Unlike loadRefundDetails, the parent id comes from the session, not from a parameter.
        getView().showLoading();
        addSubscription(ParentApi2.addOrderRefund(
                new AddRefundParams.Builder()
                        .parentId(UserSession.getParentId())
                        .orderId(orderId)
                        .type(type)
                        .specify(specify)
                        .money(money)
                        .quitReason(quitReason).orderIdList(orderIds)
                        .build())
                .subscribe(new ErrorHandlingCallback<AddOrderRefundResponse>() {
                    @Override
                    public void onFailure(String msg) {
                        // Adds nothing to the base handling.
                        super.onFailure(msg);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(AddOrderRefundResponse addOrderRefundResponse) {
                        // The view receives the submission result.
                        getView().onRefundSubmitted(addOrderRefundResponse.result);
                    }
                }));
    }}
