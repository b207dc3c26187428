/*
 * Checks a new nickname against the old value the caller passes in and sends it with the session's
 * phone and parent id. On acceptance it stores the nickname in the session's parent record and the
 * local database before the view is told the save succeeded. A name that fails the checks only
 * produces a toast and sends nothing.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.mine.view.EmptyStateView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Saves the parent's nickname.
 */
public class UserNamePresenter extends BasePresenter<EmptyStateView> {

    /**
     * A blank value (spaces only) or the unchanged value is refused with a toast.
     */
    public void saveUserName(final String name, String originUserName) {
        // Only the space character is stripped before the emptiness test; name must not be null,
        // as replaceAll is called on it directly.
        if (TextUtils.isEmpty(name.replaceAll(" ", ""))) {
            getView().showToast(R.string.toast_empty_user_name);
        } else if (name.equals(originUserName)) {
            getView().showToast(R.string.toast_nothing_changed);
        } else {
            getView().showLoading(R.string.toast_uploading);
            addSubscription(ParentApi2.editParent(new EditParentParams.Builder()
                    .phone(UserSession.getPhone())
                    .parentId(UserSession.getParentId())
                    .userName(name)
                    .build())
                    .doOnNext(new Action1<EditParentResponse>() {
                        @Override
                        public void call(EditParentResponse response) {
                            // Runs on the IO thread, before observeOn, so the session and database
                            // hold the new name before onSaveSuccess; a status of false writes
                            // nothing.
                            if (response.status) {
                                UserSession.getParent().setUsername(name);
                                DaoSessionHelper.getDaoSession().getParentDao().update(UserSession.getParent());
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingCallback<EditParentResponse>() {
                        @Override
                        public void onSuccess(EditParentResponse response) {
                            getView().hideLoading();
                            getView().showToast(R.string.toast_modify_success);
                            getView().onSaveSuccess();
                        }

                        @Override
                        public void onFailure(String msg) {
                            // Loading is hidden before the base handling runs, so the view is not
                            // left in its loading state.
                            getView().hideLoading();
                            super.onFailure(msg);
                        }
                    }));
        }
    }
}
