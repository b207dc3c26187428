/*
 * Talks to the server for the children list screen. loadStudents queries the children of the
 * parent in UserSession and hands a non-empty result to the StudentsView. setDefaultStudent sends
 * the default flag for one child through editStudent. Both hand their subscriptions to
 * addSubscription. Neither one shows or hides a loading message.
 */
package com.renteto.parents.app.business.students.ui;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;

/**
 * Loads the parent's children and makes one of them the default child.
 */
public class StudentsPresenter extends BasePresenter<StudentsView> {

    public void loadStudents() {
        addSubscription(ParentApi2.queryStudents(new StudentsParams.Builder()
                .parentId(UserSession.getParentId())
                .build())
                .subscribe(new ErrorHandlingCallback<StudentsResponse>() {
                    @Override
                    public void onSuccess(StudentsResponse response) {
                        // A null or empty result never reaches showStudents; the view gets
                        // showUpdateDialog instead. So from here showStudents only ever receives
                        // at least one child.
                        if (response.result == null || response.result.isEmpty()) {
                            getView().showUpdateDialog();
                        } else {
                            getView().showStudents(response.result);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // The base callback handles the message first, and only then is
                        // showDownloadProgress called on the view.
                        super.onFailure(message);
                        getView().showDownloadProgress();
                    }
                }));
    }

    /**
     * The student is marked default only once the server has accepted it.
     */
    public void setDefaultStudent(final StudentsResponse.Student student) {
        addSubscription(ParentApi2.editStudent(new EditStudentParams.Builder()
                .parentId(UserSession.getParentId())
                .studentId(student.id)
                .setDefault("1")
                .build())
                .subscribe(new ErrorHandlingCallback<EditStudentResponse>() {
                    @Override
                    public void onSuccess(EditStudentResponse response) {
                        // The Student object that was passed in is changed in place, before the
                        // view is told. Any list holding that same object sees is_default as "1"
                        // without reloading.
                        student.is_default = "1";
                        getView().onDefaultStudentSet(student);
                    }
                }));
    }
}
