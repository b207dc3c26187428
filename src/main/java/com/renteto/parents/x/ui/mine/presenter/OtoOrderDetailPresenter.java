/*
 * Fetches one one-to-one order by its id and hands the result to the view. Both failure paths run
 * the base callback's handling first and then hide the view's loading state.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.OtoOrderDetailsParams;
import com.renteto.parents.api.response.OtoOrderDetailsResponse;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.mine.view.OtoOrderDetailsView;

/**
 * Loads one one-to-one order; a failed load is told through hideLoading.
 */
public class OtoOrderDetailPresenter extends BasePresenter<OtoOrderDetailsView> {

    public void loadOtoOrderDetail(String orderId) {
        addSubscription(ParentApi2.queryOtoOrderDetails(new OtoOrderDetailsParams.Builder()
                .orderId(orderId)
                .build())
                .subscribe(new ErrorHandlingCallback<OtoOrderDetailsResponse>() {
                    @Override
                    public void onSuccess(OtoOrderDetailsResponse response) {
                        // The view receives the result object as it came from the response.
                        getView().showOrderDetail(response.result);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // Hiding loading here as well as in onErrorMessage clears the loading
                        // state whichever way the request fails.
                        getView().hideLoading();
                    }

                    @Override
                    public void onErrorMessage(String code, String msg) {
                        super.onErrorMessage(code, msg);
                        getView().hideLoading();
                    }
                }));
    }
}
