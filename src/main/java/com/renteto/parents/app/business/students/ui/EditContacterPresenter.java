/*
 * Sends a child's new guardian name to the server through ParentApi2.editStudent, shows a loading
 * state while the request is pending, and tells the view when it succeeds.
 */
package com.renteto.parents.app.business.students.ui;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.business.students.R;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;

/**
 * Saves the name of a child's guardian.
 */
public class EditContacterPresenter extends BasePresenter<EditContacterView> {

    public void updateContacter(String childId, String value) {
        getView().showLoading(R.string.toast_committing);
        // Only parent id, student id and contacter are set; the subscription is handed to
        // addSubscription from BasePresenter.
        addSubscription(ParentApi2.editStudent(new EditStudentParams.Builder()
                .parentId(UserSession.getParentId())
                .studentId(childId)
                .contacter(value)
                .build())
                .subscribe(new ErrorHandlingCallback<EditStudentResponse>() {
                    @Override
                    public void onSuccess(EditStudentResponse response) {
                        getView().hideLoading();
                        getView().onContacterUpdated();
                    }

                    @Override
                    public void onFailure(String message) {
                        // Loading is hidden before the inherited failure handling runs, matching
                        // the success path, which hides it before onContacterUpdated.
                        getView().hideLoading();
                        super.onFailure(message);
                    }
                }));
    }
}
