/*
 * Lets the user change their username. The input shows the current username from UserSession, and
 * each save tap sends the typed text together with that starting name to UserNamePresenter.
 * showReload sets result code 18 and closes the screen, which is started with request code 17.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;

import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.UserNamePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.CourseReloadView;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.widget.XEditText;

import rx.functions.Action1;

import com.jakewharton.rxbinding.view.RxView;

public class EditUserNameActivity extends BaseMvpActivity implements CourseReloadView {

    XEditText nameInput;
    /**
     * Username at screen start, passed as the second argument of every update so the presenter
     * gets the old value beside the new one.
     */
    private String userName;

    @Override
    protected BasePresenter2 createPresenter() {
        return buildPresenter();
    }


    public static void start(Activity context) {
        context.startActivityForResult(new Intent(context, EditUserNameActivity.class),17);
    }

    protected UserNamePresenter buildPresenter() {
        return new UserNamePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_username;
    }

    @Override
    protected boolean useDefaultSetting() {
        return false;
    }

    @Override
    protected void initViews() {
        nameInput = (XEditText) findViewById(R.id.userName);
        addSubscription(RxView.clicks(findViewById(R.id.save))
                .compose(RxHelper.<Void>transformer())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        submitUserName(aVoid);
                    }
                    // userName is read when a tap is handled, not when the subscription is made,
                    // so it sees the value assigned below.
                    private void submitUserName(Void aVoid) {
                        ((UserNamePresenter) presenter).updateUserName(nameInput.getText().toString(),userName);
                    }
                }));
        // Assigned once after the click stream is wired. Editing the input does not change it, so
        // it keeps the starting name.
        userName = UserSession.getUsername();
        nameInput.setText(userName);


    }

    @Override
    public void showReload() {
        setResult(18);
        EditUserNameActivity.this.finish();
    }
}
