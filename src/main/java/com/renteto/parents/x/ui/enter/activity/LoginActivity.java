/*
 * Verification-code login screen that forwards user input to LoginPresenter and carries a Target
 * describing where to go once logged in. The static start methods put the Target in the intent
 * under "LOGIN_TARGET", getTarget reads it back, and the password-login button passes it on to
 * PwdLoginActivity. initView wires three throttled click streams: password login, sending a code,
 * and logging in with phone and code. The presenter calls showNoUpdate to start the send button's
 * countdown, and onDestroy stops it.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.framework.Presenter;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.presenter.LoginPresenter;
import com.renteto.parents.x.ui.enter.view.LoginView;
import com.renteto.parents.x.widget.SecondsView;
import com.renteto.parents.x.widget.XEditText;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class LoginActivity extends BaseMvpActivity implements LoginView {

    @Bind(R.id.phone)
    XEditText phone;
    @Bind(R.id.verifyCode)
    XEditText verifyCode;
    @Bind(R.id.portraitDivider)
    View portraitDivider;
    @Bind(R.id.verifyCodeSender)
    SecondsView verifyCodeSender;
    @Bind(R.id.login)
    Button login;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Both overloads build the same intent; this one takes the context from the fragment's host
     * activity and launches through the fragment.
     */
    public static void start(Fragment fragment, Target target) {
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        ActivityNavigator.INSTANCE.startActivity(fragment, intent);
    }

    public static void start(Activity activity, Target target) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        ActivityNavigator.INSTANCE.startActivity(activity, intent);
    }

    @Override
    public String getPageName() {
        return "LoginActivity";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    protected LoginPresenter newPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        //密码登录
        addSubscription(RxView.clicks(findViewById(R.id.passwordLogin))
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        PwdLoginActivity.start(LoginActivity.this, getTarget());
                    }
                }));
        //验证码获取
        ((LoginPresenter) presenter).addSubscription(RxView.clicks(verifyCodeSender)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ((LoginPresenter) presenter).sendVerificationCode(phone.getNonSeparatorText());
                    }
                }));
        //登录
        ((LoginPresenter) presenter).addSubscription(RxView.clicks(login)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ((LoginPresenter) presenter).login(phone.getNonSeparatorText(), verifyCode.getNonSeparatorText());
                    }
                }));
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public Target getTarget() {
        // Returns null when the screen was started without a Target extra.
        return getIntent().getParcelableExtra("LOGIN_TARGET");
    }

    @Override
    public void showNoUpdate() {
        // Starts the send button's countdown.
        verifyCodeSender.startCountdown();
    }

    public void stopCountdown() {
        verifyCodeSender.stopCountdown();
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy so the countdown no longer runs once the screen is torn
        // down.
        stopCountdown();
        super.onDestroy();
    }

    /**
     * Parcelable holder for the destination activity class and an optional Serializable extra,
     * written and read as two serializables in the same order; reading them in any other order
     * would swap the fields.
     */
    public static class Target<T extends Serializable> implements Parcelable {
        public Class<? extends AppCompatActivity> activityClass;
        public T extra;

        /**
         * Android uses CREATOR to rebuild a Target from a Parcel, as getParcelableExtra does.
         */
        public static final Creator<Target> CREATOR = new Creator<Target>() {
            @Override
            public Target createFromParcel(Parcel source) {
                return new Target(source);
            }

            @Override
            public Target[] newArray(int size) {
                return new Target[size];
            }
        };

        public Target() {

        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeSerializable(this.activityClass);
            dest.writeSerializable(this.extra);
        }

        protected Target(Parcel in) {
            // These casts are unchecked, so a parcel holding other types only surfaces a problem
            // when the fields are used.
            this.activityClass = (Class<? extends AppCompatActivity>) in.readSerializable();
            this.extra = (T) in.readSerializable();
        }
    }
}
