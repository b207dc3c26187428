/*
 * Presenter for school search. It loads the school list and saves a student's chosen school.
 * loadSchools maps the server reply onto three view outcomes: a list, an empty result signalled
 * through showUpdateDialog, or a failure signalled through showDownloadProgress. updateSchool
 * sends an edit for the student carrying only the ids and school fields, and on success calls
 * onSchoolUpdated. Both requests are registered with the presenter through addSubscription.
 */
package com.renteto.parents.app.business.students.ui;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.ChildSchoolsParams;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;

public class SearchSchoolPresenter extends BasePresenter<SearchSchoolView> {
    public void loadSchools() {
        // The query uses a fresh ChildSchoolsParams with no fields set.
        addSubscription(ParentApi2.queryChildSchools(new ChildSchoolsParams())
                .subscribe(new ErrorHandlingCallback<ChildSchoolsResponse>() {
                    @Override
                    public void onSuccess(ChildSchoolsResponse response) {
                        // Both a null list and an empty one count as no schools, so the view gets
                        // the same empty signal for either.
                        if (response.result.data == null
                                || response.result.data.size() == 0) {
                            getView().showUpdateDialog();
                        } else {
                            getView().showSchools(response.result.data);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // The base callback handles the message first, then the view is told to
                        // show its failure state.
                        super.onFailure(message);
                        getView().showDownloadProgress();
                    }
                }));
    }

    public void updateSchool(String childId, String schoolId, String schoolName) {
        // Only the parent id from UserSession, the student id and the school id and name are set;
        // a school given only by name can be sent with a null or empty id.
        final EditStudentParams params = new EditStudentParams.Builder()
                .parentId(UserSession.getParentId())
                .studentId(childId)
                .studentSchoolId(schoolId)
                .studentSchoolName(schoolName)
                .build();
        addSubscription(ParentApi2.editStudent(params)
                .subscribe(new ErrorHandlingCallback<EditStudentResponse>() {
                    @Override
                    public void onSuccess(EditStudentResponse editStudentResponse) {
                        getView().onSchoolUpdated();
                    }
                }));
    }
}
