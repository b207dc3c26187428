/*
 * Fetches the details of one sub-order for a parent and hands the full response to the
 * OrderDetailsView, showing progress while the request runs.
 */
package com.renteto.parents.jerryschool.ui.timetable.payment;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.MyOrderDetailsParams;
import com.renteto.parents.api.response.MyOrderDetailsResponse;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.timetable.view.OrderDetailsView;

public class OrderDetailsPresenter extends UpgradePresenter<OrderDetailsView> {


    /**
     * 订单详情
     *
     * @param subOrderId
     * @param parentId
     */
    public void loadOrderDetails(String subOrderId, String parentId) {
        getView().showProgress();
        addSubscription(ApiClient2.getMyOrderDetails(new MyOrderDetailsParams.Builder()
                .subOrderId(subOrderId)
                .parentId(parentId)
                .build())
                .subscribe(new ErrorCallback<MyOrderDetailsResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView().dismissProgress();
                    }

                    @Override
                    public void onSuccess(MyOrderDetailsResponse response) {
                        getView().showOrderDetails(response);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        // On a transport failure the base handling runs first, then the view's
                        // hideLoading is called, which is a separate view method from
                        // dismissProgress.
                        getView().hideLoading();
                    }

                    @Override
                    public void onResponseError(String code, String msg) {
                        // A server error only clears progress; neither code nor msg is shown to
                        // the user from here.
                        getView().dismissProgress();
                    }
                }));
    }
}
