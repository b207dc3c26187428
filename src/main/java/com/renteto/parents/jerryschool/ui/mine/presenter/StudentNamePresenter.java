/*
 * Renames a student. It sends the new name with the parent and student ids and, on success,
 * reloads the view and posts a CountedText on the shared EventBus for any subscriber of that type.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.event.CountedText;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.ExchangeReloadView;

public class StudentNamePresenter extends UpgradePresenter<ExchangeReloadView> {

    /**
     * No emptiness check or unchanged check is made here, unlike the parent name edits, and no
     * loading dialog is shown.
     */
    public void updateStudentName(String studentId, String name) {
        addSubscription(ApiClient2.editStudent(
                new EditStudentParams.Builder()
                        .parentId(UserSession.getParentId())
                        .studentId(studentId)
                        .name(name)
                        .build()
        ).subscribe(new ErrorCallback<EditStudentResponse>() {
            @Override
            public void onResponse(EditStudentResponse response) {
                getView().showReload();
                EventBus.post(new CountedText("重置孩子姓名"));
            }
        }));
    }
}
