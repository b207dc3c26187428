/*
 * Edits one field of a student at a time (avatar, sex, birthday, relation or the default flag) for
 * the logged-in parent. Every edit builds an EditStudentParams with the parent id, the student id
 * and that one field, and hands it to submit. submit shows the uploading dialog, sends the
 * request, and on success shows a toast and asks the view to refresh. The avatar path first reads
 * the image file and encodes it inside an Rx chain, and it calls submit from onNext only once the
 * encoded string exists.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import android.graphics.BitmapFactory;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.common.rx.RxSchedulers;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.RetractRefreshView;
import com.renteto.parents.jerryschool.utils.ImageEncoder;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

public class StudentInfoPresenter extends UpgradePresenter<RetractRefreshView> {


    public void updateAvatar(final String studentId, String avatarUrl) {
        // Decoding and encoding run inside map, and compose then applies the shared schedulers. If
        // either step throws, Rx routes the exception to onError, which shows the avatar-upload
        // toast, and no edit is sent.
        addSubscription(Observable.just(avatarUrl)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String url) {
                        return encodeAvatar(url);
                    }

                    public String encodeAvatar(String url) {
                        return ImageEncoder.encode(BitmapFactory.decodeFile(url));
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is checked first because the error can arrive after it has
                        // detached.
                        if (!isViewAttached()) return;
                        getView().showToast(R.string.toast_error_upload_avatar);
                    }

                    @Override
                    public void onNext(String avatarString) {
                        saveAvatar(avatarString);
                    }

                    public void saveAvatar(String avatarString) {
                        EditStudentParams editStudent = new EditStudentParams.Builder()
                                .avatar(avatarString)
                                .parentId(UserSession.getParentId())
                                .studentId(studentId)
                                .build();
                        submit(editStudent);
                    }
                }));
    }

    public void updateSex(String studentId, String sex) {
        EditStudentParams editStudent = new EditStudentParams.Builder()
                .parentId(UserSession.getParentId())
                .studentId(studentId)
                .sex(sex)
                .build();
        submit(editStudent);
    }

    public void updateBirthday(String studentId, String birthday) {
        EditStudentParams editStudent = new EditStudentParams.Builder()
                .parentId(UserSession.getParentId())
                .studentId(studentId)
                .birthday(birthday)
                .build();
        submit(editStudent);
    }

    public void updateRelation(String studentId, String relation) {
        EditStudentParams editStudent = new EditStudentParams.Builder()
                .parentId(UserSession.getParentId())
                .studentId(studentId)
                .relation(relation)
                .build();
        submit(editStudent);
    }

    public void setDefaultStudent(String studentId) {
        EditStudentParams editStudent = new EditStudentParams.Builder()
                .parentId(UserSession.getParentId())
                .studentId(studentId)
                .setDefault("1")
                .build();
        submit(editStudent);

    }

    private void submit(EditStudentParams editStudent) {
        // The dialog opens only here, so on the avatar path it appears after encoding has
        // finished.
        getView().showLoadingDialog(R.string.toast_uploading);
        addSubscription(ApiClient2.editStudent(editStudent).subscribe(new ErrorCallback<EditStudentResponse>() {
            @Override
            public void onResponse(EditStudentResponse response) {
                getView().showToast(R.string.toast_modify_success);
                getView().showRefresh();
            }
        }));
    }
}
