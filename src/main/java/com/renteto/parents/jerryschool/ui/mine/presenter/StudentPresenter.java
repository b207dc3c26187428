/*
 * Lists the parent's students and marks one as the default. Both actions use ApiClient2 Rx
 * requests built from the session's parent id, with ErrorCallback subscribers. Each subscription
 * is registered with addSubscription. After the default is set, the same student object is updated
 * locally and shown again without reloading the list.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.StudentSelectView;

import rx.Subscription;

/**
 * 功能：选择
 */
public class StudentPresenter extends UpgradePresenter<StudentSelectView> {

    public void loadStudents() {
        // Loading is hidden explicitly only on the two error paths. On success, the view gets
        // showEmpty or showStudents instead.
        getView().showLoading();
        Subscription subscription = ApiClient2.request(new StudentsParams.Builder()
                .parentId(UserSession.getParentId())
                .build())
                .subscribe(new ErrorCallback<StudentsResponse>() {
                    @Override
                    public void onSuccess(StudentsResponse response) {
                        // A null result and an empty result are treated the same and both lead to
                        // showEmpty.
                        if(response.result==null||response.result.size()==0){
                            getView().showEmpty();
                        }else{
                            getView().showStudents(response.result);
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        // The base ErrorCallback handling runs first, then the loading indicator
                        // is removed.
                        super.onError(code, message);
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String code) {
                        // Same as the two-argument variant, for errors that carry only a code.
                        super.onError(code);
                        getView().hideLoading();
                    }
                });
        addSubscription(subscription);
    }



    public void setDefaultStudent(final StudentsResponse.Student student) {
        // The toast appears right away, before the request is sent.
        getView().showToastMsg(R.string.toast_uploading);
        Subscription subscription = ApiClient2.request(new EditStudentParams.Builder()
                .parentId(UserSession.getParentId())
                .studentId(student.id)
                .setDefault("1")
                .build())
                .subscribe(new ErrorCallback<EditStudentResponse>() {
                    // Only onSuccess is overridden, so failures get ErrorCallback's default
                    // handling and the student is left unchanged.
                    @Override
                    public void onSuccess(EditStudentResponse response) {
                        // Matches the flag sent with setDefault("1"). Only this object changes,
                        // and other students in the view keep their current is_default values.
                        student.is_default="1";
                        getView().showStudent(student);
                    }
                });
        addSubscription(subscription);
    }
}
