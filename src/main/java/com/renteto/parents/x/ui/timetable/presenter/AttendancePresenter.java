/*
 * Loads the attendance details of one course for a parent and student under a merchant id. It
 * shows progress first, then hands a successful response to the view; on failure the view's
 * showLoading is called after the base failure handling.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.AttendanceDetailsParams;
import com.renteto.parents.api.response.AttendanceDetailsResponse;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.timetable.view.AttendanceView;

public class AttendancePresenter extends BasePresenter<AttendanceView> {

    public void loadAttendance(String parentId, String goodsId, String studentId, String merchantId) {
        getView().showProgress();
        // The parameters are built with buildWithMerchantId, which takes the merchant id as the
        // last step.
        AttendanceDetailsParams params = new AttendanceDetailsParams.Builder().goodsId(goodsId)
                .parentId(parentId)
                .studentId(studentId)
                .buildWithMerchantId(merchantId);
        // The request subscription is handed to BasePresenter.addSubscription.
        this.addSubscription(ParentApi2.queryAttendanceDetails(params).subscribe(new ErrorHandlingCallback<AttendanceDetailsResponse>() {
            @Override
            public void onSuccess(AttendanceDetailsResponse response) {
                getView().showAttendanceDetails(response);
            }

            @Override
            public void onFailure(String message) {
                // The base callback's failure handling runs before the view is updated.
                super.onFailure(message);
                getView().showLoading();
            }
        }));
    }
}
