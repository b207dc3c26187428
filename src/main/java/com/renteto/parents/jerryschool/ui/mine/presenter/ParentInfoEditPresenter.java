/*
 * Changes one field of the parent's profile at a time: avatar, sex or birthday. After the server
 * accepts a change, the new value is copied into the session's parent object and saved through the
 * DAO. Each update method stores which field it is changing in editField (0 avatar, 1 sex, 3
 * birthday), along with the new value, and then calls submitEdit. When the reply arrives, the
 * handler reads those instance fields back, so they always hold whatever the most recent update
 * call set. The session and DAO are written in doOnNext, before the view's success callback shows
 * the toast and refreshes.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import android.graphics.BitmapFactory;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.common.rx.RxSchedulers;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.RefreshableView;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.renteto.parents.jerryschool.utils.ImageEncoder;
import com.renteto.parents.jerryschool.widget.SexSelectorPopupWindow;

import java.util.Date;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ParentInfoEditPresenter extends UpgradePresenter<RefreshableView> {
    /**
     * Holds the code of the field being edited; the reply switch acts only on 0, 1 and 3.
     */
    private int editField;
    private String sexValue;
    private String birthdayValue;

    /**
     * Every request carries the session's phone and parent id plus the one field being changed.
     */
    private EditParentParams.Builder buildEditParams() {
        return new EditParentParams.Builder()
                .phone(UserSession.getPhone())
                .parentId(UserSession.getParentId());
    }

    public void updateAvatar(String avatarPath) {
        editField = 0;
        // The file is decoded and encoded on a new thread. The encoded string is handed back on
        // the main thread and then submitted.
        addSubscription(Observable.just(avatarPath)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String path) {
                        return ImageEncoder.encode(BitmapFactory.decodeFile(path));
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String base64) {
                        onAvatarEncoded(base64);
                    }

                    public void onAvatarEncoded(String base64) {
                        submitAvatar(base64);
                    }
                }));
    }

    /**
     * editField was already set to 0 by updateAvatar, which is how the reply knows to store the
     * avatar.
     */
    private void submitAvatar(String base64) {
        submitEdit(buildEditParams().avatar(base64).build());
    }

    public void updateSex(SexSelectorPopupWindow.Sex sex) {
        // No request is sent when the chosen sex already matches the session (1 male, 2 female),
        // or when Others is chosen. Example: session sex is 2 and Female is picked, so the method
        // returns here.
        switch (sex) {
            case Male:
                if (UserSession.getSex() == 1) {
                    return;
                }
                break;
            case Female:
                if (UserSession.getSex() == 2) {
                    return;
                }
                break;
            case Others:
                return;
        }
        editField = 1;
        // The value is kept as a string so that the reply handler can write exactly this value
        // into the session.
        sexValue = "" + sex.getValue();
        submitEdit(buildEditParams().sex(sexValue).build());
    }

    public void updateBirthday(Date birthday) {
        // If the date formatted with the yyyy_MM_dd type equals the session's birthday string,
        // nothing is sent.
        birthdayValue = DateUtils.format2(birthday, DateUtils.DateFormatType.yyyy_MM_dd);
        if (!birthdayValue.equals(UserSession.getBirthday())) {
            editField = 3;
            submitEdit(buildEditParams().birthday(birthdayValue).build());
        }
    }

    private void submitEdit(EditParentParams params) {
        getView().showProgressingDialog(R.string.toast_uploading);
        addSubscription(ApiClient2.editParent(params)
                .doOnNext(new Action1<EditParentResponse>() {
                    @Override
                    public void call(EditParentResponse response) {
                        onResponse(response);
                    }

                    void onResponse(EditParentResponse response) {
                        // A false status changes nothing. For the avatar, the value stored is
                        // response.result from the server, not the locally encoded string.
                        if (response.status) {
                            switch (editField) {
                                case 0://avatar
                                    UserSession.getParent().setAvatar(response.result);
                                    break;
                                case 1://sex
                                    UserSession.getParent().setSex(sexValue);
                                    break;
                                case 3:
                                    UserSession.getParent().setBirthday(birthdayValue);
                                    break;
                            }
                            //保存修改数据
                            DaoSessionHelper.getDaoSession().getParentDao().update(UserSession.getParent());
                        }
                    }
                })
                .compose(RxSchedulers.<EditParentResponse>applySchedulers())
                .subscribe(new ErrorCallback<EditParentResponse>() {
                    @Override
                    public void onSuccess(EditParentResponse response) {
                        // Only a successful reply shows the toast and refreshes the view;
                        // ErrorCallback handles failures.
                        getView().showToast(R.string.toast_modify_success);
                        getView().showRefresh();
                    }
                }));
    }
}
