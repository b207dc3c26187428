/*
 * Lets the parent change their real name. The input is pre-filled from UserSession, each save tap
 * sends the current text to ParentNamePresenter, and showReload sets result code 20 and closes the
 * screen. The screen is started with request code 19, and its input is looked up with findViewById
 * in initViews instead of by binding.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;

import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.ParentNamePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.OrderReloadView;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.widget.XEditText;

import rx.functions.Action1;

import com.jakewharton.rxbinding.view.RxView;

/**
 * 保存后返回结果码20
 */
public class EditRealNameActivity extends BaseMvpActivity implements OrderReloadView {


    /**
     * Assigned in initViews. It stays null until then.
     */
    XEditText nameInput;

    @Override
    protected BasePresenter2 createPresenter() {
        return buildPresenter();
    }


    public static void start(Activity context) {
        context.startActivityForResult(new Intent(context, EditRealNameActivity.class),19);
    }

    protected ParentNamePresenter buildPresenter() {
        return new ParentNamePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_realname;
    }

    @Override
    protected void initViews() {
        nameInput = (XEditText) findViewById(R.id.realName);

        nameInput.setText(UserSession.getName());
        // The click subscription is registered through addSubscription and shaped by
        // RxHelper.transformer. The text is sent as typed, with no empty check on this screen.
        addSubscription(RxView.clicks(findViewById(R.id.save))
                .compose(RxHelper.<Void>transformer())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        submitRealName(aVoid);
                    }
                    private void submitRealName(Void aVoid) {
                        ((ParentNamePresenter) presenter).updateName(nameInput.getText().toString());
                    }
                }));
    }

    @Override
    protected boolean useDefaultSetting() {
        return false;
    }

    @Override
    public void showReload() {
        // The caller receives result 20 for its request 19.
        setResult(20);
        EditRealNameActivity.this.finish();
    }
}
