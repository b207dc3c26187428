/*
 * Builds single-field edit requests for one child and sends them all through submit, which calls
 * ParentApi2.editStudent. Submit tells the EditStudentView onStudentUpdated on success, whatever
 * field was changed. The avatar takes an extra first step: the image file is decoded and
 * Base64-encoded in an Rx chain, and only the encoded string is then submitted as a second
 * request.
 */
package com.renteto.parents.app.business.students.ui;

import android.graphics.BitmapFactory;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.common.rx.RxSchedulers;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.business.students.R;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;

import rx.Observable;
import rx.functions.Func1;

/**
 * Saves one field of a child at a time; the screen hears back once the server has accepted it.
 */
public class EditStudentPresenter extends BasePresenter<EditStudentView> {

    /**
     * Every request starts here, so each one carries the current parent id from UserSession and
     * the child's id. Callers add exactly one field and build.
     */
    private EditStudentParams.Builder builder(String childId) {
        return new EditStudentParams.Builder()
                .parentId(UserSession.getParentId())
                .studentId(childId);
    }

    /**
     * The picked image file is sent as Base64, encoded off the main thread.
     */
    public void updateAvatar(final String childId, String avatarPath) {
        getView().showLoading(R.string.toast_uploading);
        addSubscription(Observable.just(avatarPath)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String path) {
                        // BitmapFactory.decodeFile returns null for a file it cannot decode. That
                        // result is handed to BitmapUtils.bitmapToBase64 as it is.
                        return BitmapUtils.bitmapToBase64(BitmapFactory.decodeFile(path));
                    }
                })
                .compose(RxSchedulers.<String>applySchedulers())
                .subscribe(new ErrorHandlingCallback<String>() {
                    @Override
                    public void onSuccess(String avatar) {
                        // The encoded string becomes the avatar field of a fresh request. The
                        // uploading message shown above stays up until submit's callback hides it.
                        submit(builder(childId).avatar(avatar).build());
                    }
                }));
    }

    /**
     * updateSex, updateBirthday, updateRelation and updateGrade each call submit directly with
     * their one field. None of them shows a loading message first.
     */
    public void updateSex(String childId, String sex) {
        submit(builder(childId).sex(sex).build());
    }

    public void updateBirthday(String childId, String birthday) {
        submit(builder(childId).birthday(birthday).build());
    }

    public void updateRelation(String childId, String relation) {
        submit(builder(childId).relation(relation).build());
    }

    public void updateGrade(String childId, String grade) {
        submit(builder(childId).grade(grade).build());
    }

    /**
     * Marks this child as default by sending the setDefault field as the string "1".
     */
    public void setDefault2(String childId) {
        submit(builder(childId).setDefault("1").build());
    }

    /**
     * One callback serves every field. Success hides loading and calls onStudentUpdated. Failure
     * hides loading before the base callback gets the message.
     */
    private void submit(EditStudentParams params) {
        addSubscription(ParentApi2.editStudent(params)
                .subscribe(new ErrorHandlingCallback<EditStudentResponse>() {
                    @Override
                    public void onSuccess(EditStudentResponse response) {
                        getView().hideLoading();
                        getView().onStudentUpdated();
                    }

                    @Override
                    public void onFailure(String message) {
                        getView().hideLoading();
                        super.onFailure(message);
                    }
                }));
    }
}
