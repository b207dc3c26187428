/*
 * Loads the details of one quit-class application and cancels it on request. Both requests
 * identify the application by the same pair of values: the session's parent id and the service
 * number.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.CancelRefundParams;
import com.renteto.parents.api.params.RefundDetailsParams;
import com.renteto.parents.api.response.CancelRefundResponse;
import com.renteto.parents.api.response.RefundDetailsResponse;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.mine.view.RefundDetailsView;

/**
 * The progress of one quit-class application, found by its service number, and its cancelling.
 */
public class RefundDetailPresenter extends BasePresenter<RefundDetailsView> {

    /**
     * A failed load is told through hideLoading.
     */
    public void loadDetails(String serviceNumber) {
        addSubscription(ParentApi2.queryRefundDetails(new RefundDetailsParams.Builder()
                .parentId(UserSession.getParentId())
                .serviceNumber(serviceNumber)
                .build())
                .subscribe(new ErrorHandlingCallback<RefundDetailsResponse>() {
                    @Override
                    public void onSuccess(RefundDetailsResponse response) {
                        // The result goes to the view unchanged; no state is kept here between
                        // loading and cancelling.
                        getView().showRefundDetails(response.result);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // Failure and error message both clear the loading state after the base
                        // handling, so a failed load does not leave it shown.
                        getView().hideLoading();
                    }

                    @Override
                    public void onErrorMessage(String code, String msg) {
                        super.onErrorMessage(code, msg);
                        getView().hideLoading();
                    }
                }));
    }

    /**
     * Unlike the record list, nothing is reloaded here; onCancelSuccess leaves the next step to
     * the view.
     */
    public void cancelRefund(String serviceNumber) {
        getView().showLoading(R.string.toast_canceling);
        addSubscription(ParentApi2.cancelRefund(new CancelRefundParams.Builder()
                .parentId(UserSession.getParentId())
                .serviceNumber(serviceNumber)
                .build())
                .subscribe(new ErrorHandlingCallback<CancelRefundResponse>() {
                    @Override
                    public void onSuccess(CancelRefundResponse response) {
                        getView().onCancelSuccess();
                    }
                }));
    }
}
