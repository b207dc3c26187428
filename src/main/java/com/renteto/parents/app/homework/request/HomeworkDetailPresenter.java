/*
 * Loads one homework's details for a student and hands them to a HomeWorkDetailView together with
 * the view's status string. The status is read from the view twice: once when building the request
 * and again when the response arrives. The request goes through ParentApi2, and its subscription
 * is registered via addSubscription.
 */
package com.renteto.parents.app.homework.request;

import android.text.TextUtils;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.HomeWorkDetailsParams;
import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.homework.view.HomeWorkDetailView;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;

public class HomeworkDetailPresenter extends BasePresenter<HomeWorkDetailView> {

    public void loadDetails(String homeworkId, String studentId) {
        getView().showLoading();
        HomeWorkDetailsParams params = null;

        // Only status "3" or "2" is forwarded to the server; any other value, including null,
        // sends the request with just the homework and student ids.
        if (TextUtils.equals("3", getView().getStatus())) {
            params = new HomeWorkDetailsParams.Builder()
                    .status("3")
                    .homework_id(homeworkId)
                    .student_id(studentId)
                    .build();
        } else if(TextUtils.equals("2", getView().getStatus())){
            params = new HomeWorkDetailsParams.Builder()
                    .status("2")
                    .homework_id(homeworkId)
                    .student_id(studentId)
                    .build();
        }else {
            params = new HomeWorkDetailsParams.Builder()
                    .homework_id(homeworkId)
                    .student_id(studentId)
                    .build();
        }
        addSubscription(ParentApi2
                .queryHomeWorkDetails(params)
                .subscribe(new ErrorHandlingCallback<ChildWorkDetailsResponse>() {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onNetworkError(String msg) {
                        super.onNetworkError(msg);
                        getView().showLoadError();
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        // A server-side failure only hides the loading indicator, whereas a
                        // network error shows the load-error state instead.
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(ChildWorkDetailsResponse result) {
                        // The status is read again here, so the value the view holds when the
                        // response arrives is what gets passed along with the data.
                        getView().showDetails(result.result.data, getView().getStatus());
                    }

                }));
    }
}
