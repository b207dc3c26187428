/*
 * Backs a one-to-one course order form with three requests: the parent's children, the campuses
 * open to a chosen child for that course, and submitting the order with the chosen values. Each
 * request is registered through addSubscription and reports back through view callbacks. The
 * submit step keeps a per-request flag so that, once onResult has passed an error response to the
 * view, the base error message is skipped.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.OtoCampusParams;
import com.renteto.parents.api.params.OtoSubmitParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.OtoCampusResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.mine.view.OtoCampusView;

/**
 * The one-to-one order form: the parent's children, the campuses the chosen child may take the
 * course at, and placing the order.
 */
public class OtoOrderPresenter extends BasePresenter<OtoCampusView> {

    public void loadStudents() {
        addSubscription(ApiClient2.queryStudents(new StudentsParams.Builder()
                .parentId(UserSession.getParentId()).build())
                .subscribe(new ErrorHandlingCallback<StudentsResponse>() {
                    @Override
                    public void onSuccess(StudentsResponse response) {
                        getView().onStudentsLoaded(response.result);
                    }

                    // Every failure path calls onLoadFinished instead of the base handling, so the
                    // view only learns that loading ended, not why.
                    @Override
                    public void onErrorMessage(String code, String msg) {
                        getView().onLoadFinished();
                    }

                    @Override
                    public void onNetworkError(String msg) {
                        getView().onLoadFinished();
                    }

                    @Override
                    public void onException() {
                        getView().onLoadFinished();
                    }
                }));
    }

    public void loadOtoCampus(String otoId, String studentId) {
        // Posted by path through the generic ApiClient2.post and parsed as OtoCampusResponse;
        // failures fall to the base callback because nothing else is overridden.
        addSubscription(ApiClient2.post("hps/Oto/getOtoCampus", new OtoCampusParams.Builder()
                .otoId(otoId).studentId(studentId).build(), OtoCampusResponse.class)
                .subscribe(new ErrorHandlingCallback<OtoCampusResponse>() {
                    @Override
                    public void onSuccess(OtoCampusResponse response) {
                        getView().onCampusLoaded(response.result);
                    }
                }));
    }

    public void submitOtoOrder(String otoId, String otoSonId, String teachingMode, String classHour,
                               String studentId, String realAmount, String studentName, String campusId) {
        // Progress is shown before the request and hidden again in each of the three overridden
        // outcomes.
        getView().showProgress();
        addSubscription(ApiClient2.post("hps/Oto/submitOtoOrder", new OtoSubmitParams.Builder()
                .parentId(UserSession.getParentId())
                .otoId(otoId)
                .otoSonId(otoSonId)
                .teachingMode(teachingMode)
                .classHour(classHour)
                .studentId(studentId)
                .realAmount(realAmount)
                .studentName(studentName)
                .campusId(campusId)
                .build(), AddOrderResponse.class)
                .subscribe(new ErrorHandlingCallback<AddOrderResponse>() {
                    // Set when onResult has handed an error response to the view; it lives in this
                    // callback object, so every submission starts with it false.
                    private boolean shown;

                    @Override
                    public void onSuccess(AddOrderResponse response) {
                        getView().hideProgress();
                        getView().onOrderSuccess(response);
                    }

                    @Override
                    public void onResult(String code, AddOrderResponse response) {
                        getView().hideProgress();
                        // A null response leaves the flag false, so onErrorMessage falls back to
                        // the base message.
                        if (response != null) {
                            shown = true;
                            getView().onOrderError(code, response);
                        }
                    }

                    @Override
                    public void onErrorMessage(String code, String msg) {
                        getView().hideProgress();
                        // If onResult already reported this failure, the base message is skipped
                        // so the failure is not shown twice.
                        if (!shown) {
                            super.onErrorMessage(code, msg);
                        }
                    }
                }));
    }
}
