/*
 * Checks a student form built by the caller and, when every required field is filled, turns the
 * avatar file into a Base64 string and submits the student to the server. The parent id from
 * UserSession and a default flag of "1" are added here, so the caller only fills in the form
 * fields. Checks run in a fixed order, and the first empty field shows its toast and stops the
 * submit. After encoding, the Base64 text replaces the file path in the same params object before
 * ParentApi2.addStudent is called, and the view hears of success through onAddSuccess.
 */
package com.renteto.parents.app.business.students.ui;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.AddStudentParams;
import com.renteto.parents.api.response.AddStudentResponse;
import com.renteto.parents.common.rx.RxSchedulers;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.business.students.R;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

public class AddStudentPresenter extends BasePresenter<AddStudentView> {
    public void addStudent(AddStudentParams.Builder builder) {
        // The builder is finished here, so any parent id or default flag the caller set is
        // overwritten by these values.
        final AddStudentParams addStudentParams = builder.parentId(UserSession.getParentId())
                .setDefault("1")
                .build();
        if (TextUtils.isEmpty(addStudentParams.getAvatar())) {
            getView().showToast(R.string.toast_empty_child_avatar);
        } else if (TextUtils.isEmpty(addStudentParams.getName())) {
            getView().showToast(R.string.toast_empty_child_name);
        } else if (TextUtils.isEmpty(addStudentParams.getSex())) {
            getView().showToast(R.string.toast_empty_child_sex);
        } else if (TextUtils.isEmpty(addStudentParams.getBirthday())) {
            getView().showToast(R.string.toast_empty_child_birthday);
        } else if (TextUtils.isEmpty(addStudentParams.getStudent_school_id()) && TextUtils.isEmpty(addStudentParams.getStudent_school_name())) {
            getView().showToast(R.string.toast_child_school_is_empty);
        } else if (TextUtils.isEmpty(addStudentParams.getGrade())) {
            getView().showToast(R.string.toast_child_gradle_is_empty);
        } else if (TextUtils.isEmpty(addStudentParams.getRelation())) {
            getView().showToast(R.string.toast_empty_child_relation);
        } else if (TextUtils.isEmpty(addStudentParams.getContacter())) {
            getView().showToast(R.string.toast_guardian_is_empty);
        } else if (TextUtils.isEmpty(addStudentParams.getTelephone())) {
            getView().showToast(R.string.toast_emergency_call_is_empty);
        } else {
            // Loading is shown only once all checks pass; hideLoading is called in onError below.
            getView().showLoading(R.string.toast_committing);
            addSubscription(Observable.just(addStudentParams.getAvatar()).map(new Func1<String, String>() {
                @Override
                public String call(String imagePath) {
                    // Reads the image at the stored path, decodes it to a bitmap and encodes it as
                    // Base64 text.
                    return BitmapUtils.bitmapToBase64(BitmapFactory.decodeFile(imagePath));
                }
            }).compose(RxSchedulers.<String>applySchedulers()).subscribe(new Observer<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    getView().hideLoading();
                    // Shows a fixed failure message after the avatar conversion step fails.
                    getView().showError("添加失败,请重试");
                }

                @Override
                public void onNext(String avatarImageBytes) {
                    // If encoding gives an empty result, the params keep the original file path as
                    // the avatar.
                    if (!TextUtils.isEmpty(avatarImageBytes)) {
                        addStudentParams.setAvatar(avatarImageBytes);
                    }
                    // The upload runs only after the avatar has been converted, and its
                    // subscription is tracked by the presenter like the first one.
                    addSubscription(ParentApi2.addStudent(addStudentParams).subscribe(new ErrorHandlingCallback<AddStudentResponse>() {
                        @Override
                        public void onSuccess(AddStudentResponse response) {
                            getView().onAddSuccess();
                        }
                    }));
                }
            }));

        }
    }
}
