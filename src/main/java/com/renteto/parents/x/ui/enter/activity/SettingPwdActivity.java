/*
 * Screen where the user sets a new password from a phone number, a verification code and the new
 * password, with the work handed to a ForgotPasswordPresenter. It can be opened with a login
 * target or with a title plus the session's phone number, but initView reads only the
 * PARCELABLE_ARGUMENTS extra. When that extra carries a phone, the phone field is pre-filled and
 * locked. Clicks on the code sender and on the commit button are throttled, then forwarded to the
 * presenter, which holds the resulting subscriptions. showNoUpdate starts the sender's countdown,
 * and onDestroy stops it.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.presenter.ForgotPasswordPresenter;
import com.renteto.parents.x.ui.enter.view.MessageView;
import com.renteto.parents.x.widget.SecondsView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.XEditText;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class SettingPwdActivity extends BaseMvpActivity implements MessageView {

    @Bind(R.id.phone)
    XEditText phone;
    @Bind(R.id.verifyCode)
    XEditText verifyCode;
    @Bind(R.id.password)
    XEditText password;
    @Bind(R.id.portraitDivider)
    View portraitDivider;
    @Bind(R.id.verifyCodeSender)
    SecondsView verifyCodeSender;
    @Bind(R.id.commit)
    Button commit;

    private PwdArguments args;

    /**
     * The target goes under the LOGIN_TARGET extra with no PARCELABLE_ARGUMENTS extra, so initView
     * finds args null and leaves both the title and the phone field as the layout defines them.
     */
    public static void startWithTarget(Activity activity, LoginActivity.Target target) {
        Intent intent = new Intent(activity, SettingPwdActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        ActivityNavigator.Launcher.start(activity, intent);
    }

    /**
     * The session phone is captured at launch into a Serializable PwdArguments, which initView
     * reads back with getSerializableExtra under the same key.
     */
    public static void startWithPhone(Activity activity,String title) {
        Intent intent = new Intent(activity, SettingPwdActivity.class);
        PwdArguments args = new PwdArguments(title, UserSession.getPhone());
        intent.putExtra("PARCELABLE_ARGUMENTS", args);
        ActivityNavigator.Launcher.start(activity, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_pwd;
    }

    @Override
    protected ForgotPasswordPresenter createPresenter() {
        return new ForgotPasswordPresenter();
    }

    @Override
    protected void initView() {
        args = (PwdArguments) getIntent().getSerializableExtra("PARCELABLE_ARGUMENTS");
        // args is null whenever the screen was opened through startWithTarget.
        if (args != null) {
            if (!TextUtils.isEmpty(args.title)) {
                ((ToolbarWrapper) toolbar).setCenterTitle(args.title);
            }
            // With an empty or null phone the field stays enabled, so the user types the number
            // in.
            if (!TextUtils.isEmpty(args.phone)) {
                phone.setText(args.phone);
                phone.setEnabled(false);
            }
        }
        ((ForgotPasswordPresenter) presenter).addSubscription(RxView.clicks(verifyCodeSender).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    // throttleFirst passes the first click in each one-second window and drops the
                    // rest, so a quick double tap asks for only one code.
                    @Override
                    public void call(Void aVoid) {
                        ((ForgotPasswordPresenter) presenter).sendVerificationCode(phone.getNonSeparatorText());
                    }
                }));
        ((ForgotPasswordPresenter) presenter).addSubscription(RxView.clicks(commit).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    // Throttled the same way as the code sender; the texts are passed in the order
                    // phone, verification code, password.
                    @Override
                    public void call(Void aVoid) {
                        ((ForgotPasswordPresenter) presenter).resetPassword(phone.getNonSeparatorText(),
                                verifyCode.getNonSeparatorText(), password.getNonSeparatorText());
                    }
                }));
        // Posting defers the focus request to the view's message queue, so it runs after the rest
        // of initView has finished.
        verifyCode.post(new Runnable() {
            @Override
            public void run() {
                verifyCode.requestFocus();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showNoUpdate() {
        // The sender only begins counting down when this callback fires, not on the tap itself.
        verifyCodeSender.startCountDown();
    }

    public void stopCountDown() {
        verifyCodeSender.stopCountDown();
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before super.onDestroy, while the view is still attached to
        // this activity.
        stopCountDown();
        super.onDestroy();
    }

    /**
     * Carries an optional screen title and phone number; initView applies each one only when it is
     * non-empty.
     */
    public static class PwdArguments implements Serializable {
        public String title;
        public String phone;

        public PwdArguments(String title, String phone) {
            this.title = title;
            this.phone = phone;
        }
    }

}
