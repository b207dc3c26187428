/*
 * Base callback giving requests a shared reaction to completion, failure and errors. It closes the
 * progress dialog on completion and shows a toast for failures and errors, while leaving onSuccess
 * to subclasses.
 */
package com.renteto.parents.jerryschool.api.response.callback;

import android.text.TextUtils;

import com.renteto.parents.api.callback.ApiCallback;
import com.renteto.parents.jerryschool.utils.ToastUtils;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.utils.ProgressDialogs;

public abstract class ErrorCallback<T> extends ApiCallback<T> {

    @Override
    public void onComplete() {
        ProgressDialogs.dismiss();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        // A server message is shown as is. Only when it is null or empty does the error code
        // decide between the verification-code-limit string and the generic network error string.
        if(TextUtils.isEmpty(errorMessage)){

            if ("API_COMM_014".equals(errorCode)) {
                ToastUtils.show(R.string.toast_fail_verification_code_overflow);
            } else {
                ToastUtils.show(R.string.errorInternet);
            }
        } else {
            ToastUtils.show(errorMessage);
        }

    }
}
