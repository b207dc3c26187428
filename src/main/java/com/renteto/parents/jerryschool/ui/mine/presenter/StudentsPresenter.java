/*
 * Loads the parent's list of students into the view and shows the loading dialog while the request
 * runs.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.StudentsView;

public class StudentsPresenter extends UpgradePresenter<StudentsView> {

    public void loadStudents() {
        getView().showLoadingDialog(R.string.toast_loading);
        StudentsParams params = new StudentsParams.Builder()
                .parentId(UserSession.getParentId())
                .build();
        // The three failure overrides do not call super, so for those cases they replace the
        // callback's default handling and only hide the reload state. An empty result shows the
        // reload state instead. Other outcomes, such as no network, keep the default handling.
        addSubscription(ApiClient2.getStudents(params).subscribe(new ErrorCallback<StudentsResponse>() {
            @Override
            public void onFail(String errorMsg) {
                getView().hideReload();
            }

            @Override
            public void onResponseFail(String codeStr, String errorMsg) {
                getView().hideReload();
            }

            @Override
            public void onUnknownError() {
                getView().hideReload();
            }

            @Override
            public void onResponse(StudentsResponse response) {
                // A null result and an empty list are treated the same way.
                if (response.result == null || response.result.size() == 0) {
                    getView().showReload();
                } else {
                    getView().showStudents(response.result);
                }
            }
        }));
    }
}
