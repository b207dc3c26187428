/*
 * Loads the current parent's students and shows the list, an empty state or the load-error state.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.mine.view.StudentsView;

public class StudentsPresenter extends BasePresenter<StudentsView> {

    public void loadStudents() {
        // A toast marks the start of the load instead of a progress indicator.
        getView().showToast(R.string.toast_loading);
        addSubscription(ParentApi2.queryStudents(
                new StudentsParams.Builder()
                        .parentId(UserSession.getParentId())
                        .build()
        ).subscribe(new ErrorHandlingCallback<StudentsResponse>() {
            @Override
            public void onSuccess(StudentsResponse studentsResponse) {
                // A null result and an empty list both count as no students.
                if (studentsResponse.result == null || studentsResponse.result.size() == 0) {
                    getView().showEmpty();
                } else {
                    getView().showStudents(studentsResponse.result);
                }

            }

            @Override
            public void onFailure(String msg) {
                // Failure, exception and server error message all end in the same load-error
                // state.
                getView().showLoadError();
            }

            @Override
            public void onException() {
                getView().showLoadError();
            }

            @Override
            public void onErrorMessage(String errorCode, String errorMsg) {
                getView().showLoadError();
            }
        }));
    }
}
