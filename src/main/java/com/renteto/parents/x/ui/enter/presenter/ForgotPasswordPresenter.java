/*
 * Presenter for resetting a password by phone: sendVerificationCode requests a code and keeps the
 * one the server returns, and resetPassword checks input against it before sending the new
 * password. The stored code is state shared by the two calls, so a reset only proceeds after a
 * successful code request in this presenter. On success the view shows a toast and its activity is
 * closed.
 */
package com.renteto.parents.x.ui.enter.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.FindParentPwdParams;
import com.renteto.parents.api.params.VerificationCodeParams;
import com.renteto.parents.api.response.FindParentPwdResponse;
import com.renteto.parents.api.response.VerificationCodeResponse;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.jerryschool.utils.StringValidator;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.enter.view.MessageView;

public class ForgotPasswordPresenter extends BasePresenter<MessageView> {
    /**
     * Null until a code request succeeds, and cleared again at the start of each new request.
     */
    private String verificationCode;

    public void sendVerificationCode(String phone) {
        // When the check fails, an empty input gets the empty-phone toast and anything else the
        // error-phone toast; no request is made.
        if (!DisplayUtils.isPhoneNumber(phone)) {
            if (TextUtils.isEmpty(phone)) {
                getView().toast(R.string.toast_empty_phone);
            } else {
                getView().toast(R.string.toast_error_phone);
            }
            return;
        }


        // Cleared before requesting so a failed request leaves no earlier code that resetPassword
        // could accept.
        verificationCode = null;
        getView().showLoading(R.string.toast_getting);
        addSubscription(ParentApi2.requestVerificationCode(new VerificationCodeParams.Builder()
                .phone(phone)
                .build())
                .subscribe(new ErrorHandlingCallback<VerificationCodeResponse>() {
                    @Override
                    public void onFailure(String e) {
                        super.onFailure(e);
                    }

                    @Override
                    public void onSuccess(VerificationCodeResponse response) {
                        // The server's code is kept for comparison and shown through the view,
                        // then the countdown is started.
                        verificationCode = response.result.code;
                        getView().showMessage(verificationCode);
                        getView().toast(R.string.toast_verification_code_loaded);
                        getView().startCountdown();
                    }
                }));
    }

    public void resetPassword(String phone, String verifyCode, String password) {
        if (!DisplayUtils.isPhoneNumber(phone)) {
            if (TextUtils.isEmpty(phone)) {
                getView().toast(R.string.toast_empty_phone);
            } else {
                getView().toast(R.string.toast_error_phone);
            }
            return;
        }

        // Checks run in this order and stop at the first failure: phone, a code has been received,
        // a code was entered, password format, then the entered code equals the received one.
        if (TextUtils.isEmpty(verificationCode)) {
            getView().toast(R.string.toast_error_verification_code_not_found);
            return;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            getView().toast(R.string.toast_empty_verification_code);
            return;
        }

        if (!StringValidator.isValidPassword(password)) {
            if (TextUtils.isEmpty(password)) {
                getView().toast(R.string.toast_empty_password);
            } else {
                getView().toast(R.string.toast_error_password_format);
            }
            return;
        }

        // For example, entering "1234" when "5678" was received passes the four earlier checks and
        // stops here with the wrong-code toast.
        if (!verifyCode.equals(verificationCode)) {
            getView().toast(R.string.toast_error_verification_code);
            return;
        }

        getView().showLoading(R.string.toast_setting);
        addSubscription(ParentApi2.findParentPassword(new FindParentPwdParams.Builder()
                .phone(phone)
                .password(password)
                .verifyCode(verifyCode)
                .build())
                .subscribe(new ErrorHandlingCallback<FindParentPwdResponse>() {
                    @Override
                    public void onSuccess(FindParentPwdResponse response) {
                        getView().toast(R.string.toast_setting_pwd_success);
                        // Closes the screen hosting the view once the server accepts the new
                        // password.
                        getView().getActivityContext().finish();
                    }
                }));
    }
}
