/*
 * Changes the parent's user name after two local checks, then sends it with the parent id and
 * phone. The doOnNext step copies the name into the session's parent and the local parent table
 * when the server reports success, before the view shows the success toast and reload.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import cn.aft.tools.Predictor;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.common.rx.RxSchedulers;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.CourseReloadView;

import rx.functions.Action1;

public class UserNamePresenter extends UpgradePresenter<CourseReloadView> {

    /**
     * originUserName comes from the caller, not the session, so the unchanged check is only as
     * current as that value. No loading dialog is shown here, unlike the real-name edit.
     */
    public void updateUserName(final String userName, final String originUserName) {
        // Only spaces are stripped for the check, so "   " is rejected. " bob" differs from "bob"
        // and is sent as typed, leading space included.
        if (Predictor.isEmpty(userName.replaceAll(" ", ""))) {
            getView().showToast(R.string.toast_empty_user_name);
        } else if (userName.equals(originUserName)) {
            getView().showToast(R.string.toast_nothing_changed);
        } else {
            addSubscription(ApiClient2.editParent(new EditParentParams.Builder()
                            .userName(userName).parentId(UserSession.getParentId()).phone(UserSession.getPhone()).build())
                            .doOnNext(new Action1() {
                                @Override
                                public void call(Object o) {
                                    saveUserName((EditParentResponse) o);
                                }

                                public void saveUserName(EditParentResponse response) {
                                    // A false status leaves the session and the database as they
                                    // were.
                                    if (response.status) {
                                        UserSession.getParent().setUsername(userName);
                                        DaoSessionHelper.getDaoSession().getParentDao().update(UserSession.getParent());
                                    }
                                }
                            })
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new ErrorCallback<EditParentResponse>() {
                                @Override
                                public void onResponse(EditParentResponse response) {
                                    getView().showToast(R.string.toast_modify_success);
                                    getView().showReload();
                                }
                            })
            );
        }
    }
}
