/*
 * Password login screen that forwards phone and password to PasswordLoginPresenter and passes the
 * LOGIN_TARGET extra on to the forgotten-password flow. The app environment decides whether the
 * service-terms row is shown and whether the toolbar has a back icon. initView wires three
 * throttled clicks: forgotten password, opening the service terms in a web page, and login.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.framework.Presenter;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.presenter.PasswordLoginPresenter;
import com.renteto.parents.x.ui.enter.view.TargetView;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.widget.XEditText;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class PwdLoginActivity extends BaseMvpActivity implements TargetView {

    @Bind(R.id.phone)
    XEditText phone;
    @Bind(R.id.password)
    XEditText password;
    @Bind(R.id.login)
    Button login;
    @Bind(R.id.serviceTips)
    LinearLayout serviceTips;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Stores the Target under the same extra key LoginActivity uses, so getTarget reads it the
     * same way.
     */
    public static void start(Fragment fragment, LoginActivity.Target target) {
        Intent intent = new Intent(fragment.getActivity(), PwdLoginActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        ActivityNavigator.INSTANCE.startActivity(fragment, intent);
    }

    public static void start(Activity activity, LoginActivity.Target target) {
        Intent intent = new Intent(activity, PwdLoginActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        ActivityNavigator.INSTANCE.startActivity(activity, intent);
    }

    @Override
    public String getPageName() {
        return "PwdLoginActivity";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_login;
    }

    protected PasswordLoginPresenter newPresenter() {
        return new PasswordLoginPresenter();
    }


    @Override
    protected void initView() {
        // Only JiaYi shows the terms row and drops the back icon; Jerry, TengFei and every other
        // environment hide the row and show the back icon.
        switch (AppConfig.environment) {
            case JiaYi:{
                serviceTips.setVisibility(View.VISIBLE);
                // Passing null removes the navigation icon.
                toolbar.setNavigationIcon(null);
                break;
            }
            case Jerry:
            case TengFei:{
                serviceTips.setVisibility(View.GONE);
                toolbar.setNavigationIcon(R.mipmap.back);
                break;
            }
            default: {
                serviceTips.setVisibility(View.GONE);
                toolbar.setNavigationIcon(R.mipmap.back);
            }
        }

        //忘记密码
        addSubscription(RxView.clicks(findViewById(R.id.forgetPassword))
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SettingPwdActivity.startWithTarget(PwdLoginActivity.this, getTarget());
                    }
                }));
        //服务条款
        addSubscription(RxView.clicks(serviceTips)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The URL joins the mobile base URL, the service-agreement path and the
                        // app key as the id query value; the final false is passed through to
                        // WebClientActivity.
                        WebClientActivity.startFromActivity(getActivityContext(), "报名须知", ApiConfig.mobileUrl + "Articles/serviceagreement?id=" + ApiInitializer.getAppKey(), false);
                    }
                }));
        //登录
        ((PasswordLoginPresenter) presenter).addSubscription(RxView.clicks(login)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ((PasswordLoginPresenter) presenter).login(phone.getNonSeparatorText(), password.getNonSeparatorText());
                    }
                }));
    }

    @Override
    public LoginActivity.Target getTarget() {
        // Returns null when the screen was started without a Target extra.
        return getIntent().getParcelableExtra("LOGIN_TARGET");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
