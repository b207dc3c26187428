/*
 * Runs phone-and-password login. login checks that the phone is valid and the password non-empty,
 * then calls the login API. Tokens are stored in doOnNext before the callback, which saves the
 * parent, sets the push alias, posts LoginEvent and navigates. navigateAfterLogin first closes any
 * page named LoginActivity through a ClosePageEvent, then opens the view's target or picks a
 * screen by AppConfig.environment. Like LoginPresenter, it finishes its own host when a
 * ClosePageEvent names its page.
 */
package com.renteto.parents.x.ui.enter.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.bus.event.ClosePageEvent;
import com.renteto.parents.x.bus.event.LoginEvent;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.enter.view.TargetView;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.utils.PushAliasUtils;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

public class PasswordLoginPresenter extends BasePresenter<TargetView> {

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        addSubscription(EventBus.observe(ClosePageEvent.class).subscribe(new Action1<ClosePageEvent>() {
            @Override
            public void call(ClosePageEvent event) {
                // Attach check first, since the bus can deliver after the view detaches.
                if(isViewAttached() && event.pageName.equals(getView().getPageName())){
                    getView().getHostActivity().finish();
                }
            }
        }));
    }

    public void login(String phone, String password) {
        if (!DisplayUtils.isPhoneNumber(phone)) {
            if(TextUtils.isEmpty(phone)){
                getView().showToast(R.string.toast_empty_phone);
            }else{
                getView().showToast(R.string.toast_error_phone);
            }
        }
        else if (TextUtils.isEmpty(password)) {
            getView().showToast(R.string.toast_empty_password);
        }
        else {
            getView().showLoading(R.string.toast_login);
            addSubscription(ParentApi2.login(new LoginParams.Builder().phone(phone).password(password).build())
                    .doOnNext(new Action1<LoginResponse>() {
                        @Override
                        public void call(LoginResponse response) {
                            saveTokens(response);
                        }

                        private void saveTokens(LoginResponse response) {
                            // Tokens are saved only when response.status is true, and before
                            // onSuccess runs.
                            if(response.status){
                                //保存token
                                UserSession.setTokenInfos(response.result.token_infos);
                            }
                        }
                    })
                    .subscribe(new ErrorHandlingCallback<LoginResponse>() {
                        @Override
                        public void onSuccess(LoginResponse response) {
                            MobclickAgent.onProfileSignIn(response.result.parent.getPhone());
                            getView().showToast(R.string.toast_login_success);
                            UserSession.setParent(response.result.parent);
                            PushAliasUtils.setAlias(response.result.parent.getId());
                            EventBus.post(new LoginEvent());
                            navigateAfterLogin();

                        }
                    }));
        }
    }

    private void navigateAfterLogin() {
        // Posted first so a LoginActivity page listening through LoginPresenter finishes before
        // the next screen opens.
        EventBus.post(new ClosePageEvent("LoginActivity"));
        LoginActivity.Target target = getView().getTarget();
        if (target != null) {
            Intent intent = new Intent(getView().getHostActivity(), target.activityClass);
            intent.putExtra("PARCELABLE_ARGUMENTS", target.extra);
            ActivityNavigator.INSTANCE.launchIntent(getView().getHostActivity(), intent);
        } else {
            // Without a target, JiaYi opens ChangeCityActivity when no last city is cached and
            // MainActivity otherwise, leaving this host open; Jerry, TengFei and other
            // environments just finish the host.
            switch (AppConfig.environment){
                case JiaYi:
                    if(CacheUtils.getLastCity() == null){
                        ActivityNavigator.INSTANCE.launch(getView().getHostActivity(), ChangeCityActivity.class);
                    }
                    else{
                        ActivityNavigator.INSTANCE.launch(getView().getHostActivity(), MainActivity.class);
                    }
                    break;
                case Jerry:
                case TengFei:
                    getView().getHostActivity().finish();
                    break;
                default:
                    getView().getHostActivity().finish();
            }
        }
    }
}
