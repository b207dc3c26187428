/*
 * Changes one field of the parent's profile at a time (avatar, sex or birthday) by sending an edit
 * request that carries the session's phone and parent id. When the server accepts, the new value
 * is written into the session's parent record and that record is saved to the local database. Both
 * writes happen on the IO thread before the answer reaches the main thread. The shared callback
 * then hides loading, shows a toast and asks the view to refresh. uploadAvatar builds its own
 * chain because the image must be encoded first, while sex and birthday go through submit.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.graphics.BitmapFactory;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.app.business.students.ui.SexSelectorPopup;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.renteto.parents.jerryschool.utils.ImageEncoder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpPresenter;
import com.renteto.parents.x.ui.mine.view.LoadErrorView;

import java.util.Date;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Sends one field of the parent's profile (avatar, sex or birthday) and copies the accepted value
 * into the session and the local database.
 */
public class ProfilePresenter extends BaseMvpPresenter<LoadErrorView> {

    /**
     * Every edit starts from the session's identity fields; callers add only the one field they
     * change.
     */
    private EditParentParams.Builder buildEditParams() {
        return new EditParentParams.Builder()
                .phone(UserSession.getPhone())
                .parentId(UserSession.getParentId());
    }

    /**
     * The picked file is encoded as Base64 off the main thread; the server answers with the stored
     * avatar's address, which is what the session keeps.
     */
    public void uploadAvatar(String path) {
        getView().showLoading(R.string.toast_uploading);
        // Because of subscribeOn(io), the file decoding and Base64 encoding in map run on the IO
        // thread, not the main thread.
        addSubscription(Observable.just(path)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String file) {
                        return ImageEncoder.encode(BitmapFactory.decodeFile(file));
                    }
                })
                .flatMap(new Func1<String, Observable<EditParentResponse>>() {
                    @Override
                    public Observable<EditParentResponse> call(String base64) {
                        // flatMap swaps the encoded string for the edit request, so the request is
                        // made only after encoding has finished.
                        return ParentApi2.editParent(buildEditParams().avatar(base64).build());
                    }
                })
                .doOnNext(new Action1<EditParentResponse>() {
                    @Override
                    public void call(EditParentResponse response) {
                        // Only an answer with status true is copied into the session and database;
                        // any other answer passes on untouched to the callback.
                        if (response.status) {
                            UserSession.getParent().setAvatar(response.result);
                            // Done in doOnNext, before observeOn, so the database write stays on
                            // the IO thread and finishes before onSuccess asks the view to
                            // refresh.
                            DaoSessionHelper.getDaoSession().getParentDao().update(UserSession.getParent());
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback()));
    }

    /**
     * The same sex as the session's, or Others, sends nothing.
     */
    public void updateSex(SexSelectorPopup.Sex sex) {
        // Others is never sent, and a sex equal to the one in the session returns here with no
        // request and no loading state.
        if (sex == SexSelectorPopup.Sex.Others || sex.getValue() == UserSession.getSex()) {
            return;
        }
        // The same string that is sent is what the session stores, so the local copy matches what
        // the server accepted.
        final String value = String.valueOf(sex.getValue());
        submit(buildEditParams().sex(value).build(), new Action1<EditParentResponse>() {
            @Override
            public void call(EditParentResponse response) {
                UserSession.getParent().setSex(value);
            }
        });
    }

    /**
     * Sent as yyyy-MM-dd; the same date as the session's sends nothing.
     */
    public void updateBirthday(Date birthday) {
        final String value = DateUtils.format2(birthday, DateUtils.DateFormatType.yyyy_MM_dd);
        // Compared as formatted strings, so two Date values on the same day but at different times
        // count as unchanged.
        if (value.equals(UserSession.getBirthday())) {
            return;
        }
        submit(buildEditParams().birthday(value).build(), new Action1<EditParentResponse>() {
            @Override
            public void call(EditParentResponse response) {
                UserSession.getParent().setBirthday(value);
            }
        });
    }

    /**
     * store runs only for an accepted answer and only sets the session field; submit then saves
     * the whole session parent to the database.
     */
    private void submit(EditParentParams params, final Action1<EditParentResponse> store) {
        getView().showLoading(R.string.toast_uploading);
        addSubscription(ParentApi2.editParent(params)
                .doOnNext(new Action1<EditParentResponse>() {
                    @Override
                    public void call(EditParentResponse response) {
                        if (response.status) {
                            store.call(response);
                            DaoSessionHelper.getDaoSession().getParentDao().update(UserSession.getParent());
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback()));
    }

    private ErrorHandlingCallback<EditParentResponse> callback() {
        return new ErrorHandlingCallback<EditParentResponse>() {
            @Override
            public void onSuccess(EditParentResponse response) {
                getView().hideLoading();
                getView().showToast(R.string.toast_modify_success);
                getView().refresh();
            }

            @Override
            public void onFailure(String msg) {
                // hideLoading comes first so the loading state is cleared before the base handling
                // runs.
                getView().hideLoading();
                super.onFailure(msg);
            }
        };
    }
}
