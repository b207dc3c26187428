/*
 * Checks a child's profile fields, turns the chosen avatar image file into an encoded string and
 * then submits the new student record. The checks run in a fixed order and only the first empty
 * field is reported to the view as a toast. When all fields are filled, the avatar path is decoded
 * and encoded inside an Rx chain that goes through the shared scheduler transformer. That chain's
 * onNext swaps the encoded string into the same params object and starts the add-student call. A
 * successful reply asks the view to refresh.
 */
package com.renteto.parents.jerryschool.ui.mine.presenter;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.AddStudentParams;
import com.renteto.parents.api.response.AddStudentResponse;
import com.renteto.parents.common.rx.RxSchedulers;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.ExtraInfoView;
import com.renteto.parents.jerryschool.utils.ImageEncoder;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

public class AddStudentPresenter extends UpgradePresenter<ExtraInfoView> {

    public void addStudent(AddStudentParams.Builder paramsBuilder) {
        // The parent id comes from the session and the default flag is always "1", so callers fill
        // in only the child's own fields.
        AddStudentParams params = paramsBuilder.parentId(UserSession.getParentId()).setDefault("1").build();

        // At this point the avatar still holds a local file path; it is replaced by the encoded
        // image only after all checks pass.
        if (TextUtils.isEmpty(params.getAvatar())) {
            getView().showToast(R.string.toast_empty_child_avatar);
        } else if (TextUtils.isEmpty(params.getName())) {
            getView().showToast(R.string.toast_empty_child_name);
        } else if (TextUtils.isEmpty(params.getSex())) {
            getView().showToast(R.string.toast_empty_child_sex);
        } else if (TextUtils.isEmpty(params.getBirthday())) {
            getView().showToast(R.string.toast_empty_child_birthday);
        } else if (TextUtils.isEmpty(params.getRelation())) {
            getView().showToast(R.string.toast_empty_child_relation);
        } else {
            getView().showProgressingDialog(R.string.toast_uploading);
            // The map step is typed to Object, so onNext has to cast the result back to String
            // before uploading.
            addSubscription(Observable.just(params.getAvatar()).map(new Func1<String, Object>() {
                @Override
                public Object call(String path) {
                    return ImageEncoder.encode(BitmapFactory.decodeFile(path));
                }
            }).compose(RxSchedulers.<Object>applySchedulers())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            getView().dismissProgressDialog();
                            // Reached when decoding or encoding the image throws; the progress
                            // dialog opened above is closed here.
                            getView().showToastMsg("添加失败,请重试");
                        }

                        @Override
                        public void onNext(Object o) {
                            uploadAvatar((String) o);
                        }

                        private void uploadAvatar(String base64) {
                            // This overwrites the path with the encoded data in place, so the
                            // request sends the image content rather than the file location.
                            params.setAvatar(base64);
                            addSubscription(ApiClient2.addStudent(params).subscribe(new ErrorCallback<AddStudentResponse>() {
                                @Override
                                public void onSuccess(AddStudentResponse response) {
                                    getView().showRefresh();
                                }
                            }));
                        }
                    }));
        }
    }
}
