/*
 * Runs phone login by SMS verification code. sendVerificationCode checks the phone, requests a
 * code, keeps the returned code in verificationCode, shows it on the view and starts the
 * countdown. login compares the typed code with that stored value before any request. On a match
 * it calls the login API and stores tokens in doOnNext ahead of the callback; the callback saves
 * the parent, posts LoginEvent, sets the push alias and navigates. While attached, the presenter
 * also finishes its host activity when a ClosePageEvent names its page.
 */
package com.renteto.parents.x.ui.enter.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.params.VerificationCodeParams;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.api.response.VerificationCodeResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.bus.event.ClosePageEvent;
import com.renteto.parents.x.bus.event.LoginEvent;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.enter.view.LoginView;
import com.renteto.parents.utils.PushAliasUtils;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * Code returned by the last successful request; null until then and cleared at the start of
     * each new request.
     */
    private String verificationCode;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        addSubscription(EventBus.observe(ClosePageEvent.class).subscribe(new Action1<ClosePageEvent>() {
            @Override
            public void call(ClosePageEvent event) {
                // The event can arrive after the view detaches, so the attach check comes before
                // getView(); PasswordLoginPresenter posts one naming LoginActivity after its own
                // login succeeds.
                if(isViewAttached() && event.pageName.equals(getView().getPageName())){
                    getView().getHostActivity().finish();
                }
            }
        }));
    }

    public void sendVerificationCode(String phone) {
        // An empty phone and a malformed one get different toasts; nothing is requested in either
        // case.
        if (!DisplayUtils.isPhoneNumber(phone)) {
            if(TextUtils.isEmpty(phone)){
                getView().showToast(R.string.toast_empty_phone);
            }else{
                getView().showToast(R.string.toast_error_phone);
            }
        } else {
            // Clearing first means that if this request fails, login is refused with the
            // code-not-found toast instead of accepting an older code.
            verificationCode = null;
            getView().showLoading(R.string.toast_getting);
            addSubscription(ParentApi2.requestVerificationCode(new VerificationCodeParams.Builder().phone(phone).build())
                    .subscribe(new ErrorHandlingCallback<VerificationCodeResponse>() {
                        @Override
                        public void onFailure(String message) {
                            super.onFailure(message);
                        }

                        @Override
                        public void onSuccess(VerificationCodeResponse response) {
                            verificationCode = response.result.code;
                            getView().showMessage(verificationCode);
                            getView().showToast(R.string.toast_verification_code_loaded);
                            getView().startCountDown();
                        }
                    }));
        }
    }

    /**
     * Checks run in order: valid phone, a code was received, input not empty, input equals the
     * received code. E.g. received 1234 and typed 1243 stops at the last check with the wrong-code
     * toast, and no request is sent.
     */
    public void login(String phone, String verificationCodeInput) {
        if (!DisplayUtils.isPhoneNumber(phone)) {
            if(TextUtils.isEmpty(phone)){
                getView().showToast(R.string.toast_empty_phone);
            }else{
                getView().showToast(R.string.toast_error_phone);
            }
        }

        else if (TextUtils.isEmpty(verificationCode)) {
            getView().showToast(R.string.toast_error_verification_code_not_found);
        }

        else if (TextUtils.isEmpty(verificationCodeInput)) {
            getView().showToast(R.string.toast_empty_verification_code);
        }

        else if (!verificationCodeInput.equals(verificationCode)) {
            getView().showToast(R.string.toast_error_verification_code);
        } else {
            getView().showLoading(R.string.toast_login);
            addSubscription(ParentApi2.login(new LoginParams.Builder().phone(phone).verificationCode(verificationCodeInput).build())
                    .doOnNext(new Action1<LoginResponse>() {
                        @Override
                        public void call(LoginResponse response) {
                            saveTokens(response);
                        }

                        private void saveTokens(LoginResponse response) {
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
                            EventBus.post(new LoginEvent());
                            PushAliasUtils.setAlias(response.result.parent.getId());
                            navigateAfterLogin();

                        }

                        @Override
                        public void onErrorMessage(String code, String message) {
                            // Server code API_COMM_016 maps to the wrong-code toast, API_COMM_017
                            // to the out-of-date toast, and any other code to the general
                            // login-failure toast.
                            if("API_COMM_016".equals(code)){
                                getView().showToast(R.string.toast_error_verification_code);
                            }
                            else if("API_COMM_017".equals(code)){
                                getView().showToast(R.string.toast_error_verification_code_out_of_date);
                            }
                            else{
                                getView().showToast(R.string.toast_error_login_fail);
                            }
                        }
                    }));
        }
    }

    /**
     * With a target, its activity is started with the target's extra under PARCELABLE_ARGUMENTS
     * and the host stays open; without one, the host is finished.
     */
    private void navigateAfterLogin() {
        LoginActivity.Target target = getView().getTarget();
        if (target != null) {
            Intent intent = new Intent(getView().getHostActivity(), target.activityClass);
            intent.putExtra("PARCELABLE_ARGUMENTS", target.extra);
            ActivityNavigator.INSTANCE.launchIntent(getView().getHostActivity(), intent);
        } else {
            getView().getHostActivity().finish();
        }
    }

}
