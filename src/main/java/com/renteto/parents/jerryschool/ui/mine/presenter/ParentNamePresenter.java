/*
 * Changes the parent's real name after two local checks. It sends the name with the parent id and
 * phone and, once the server reports success, copies it into the session's parent and the local
 * parent table before the view shows the success toast and reload.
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
import com.renteto.parents.jerryschool.ui.mine.view.OrderReloadView;

import rx.functions.Action1;

public class ParentNamePresenter extends UpgradePresenter<OrderReloadView> {
    public void updateName(final String name) {

        // Only spaces are removed for this check, so "  " becomes empty and is rejected. The
        // unchanged check compares the raw input: " Tom" against a stored "Tom" is not equal and
        // is sent, leading space included.
        if (Predictor.isEmpty(name.replaceAll(" ", ""))) {
            getView().showToast(R.string.toast_empty_real_name);
        } else if (name.equals(UserSession.getName())) {
            getView().showToast(R.string.toast_nothing_changed);
        } else {
            getView().showLoadingDialog();
            // The loading dialog is shown only when a request is actually made.
            addSubscription(ApiClient2.editParent(new EditParentParams.Builder().parentId(UserSession.getParentId()).phone(UserSession.getPhone()).name(name).build())
                    .doOnNext(new Action1() {
                        @Override
                        public void call(Object o) {
                            saveName((EditParentResponse) o);
                        }

                        public void saveName(EditParentResponse response) {
                            // A false status leaves the session and the database untouched.
                            if (response.status) {
                                UserSession.getParent().setName(name);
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
