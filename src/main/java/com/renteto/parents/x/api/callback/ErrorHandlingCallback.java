package com.renteto.parents.x.api.callback;

import android.text.TextUtils;

import com.renteto.parents.api.callback.ApiCallback;
import com.renteto.parents.jerryschool.utils.ToastUtils;
import com.renteto.parents.jerryschool.utils.ProgressDialogs;

/**
 * The x screens' callback. A failure reply goes on to onErrorMessage, a network error to
 * onNetworkError(msg), any other exception to onException; each shows its message unless
 * overridden. onFinally closes the progress dialog.
 */
public abstract class ErrorHandlingCallback<T> extends ApiCallback<T> {

    @Override
    public void onError(String code, String msg) {
        onErrorMessage(code, msg);
    }

    public void onErrorMessage(String code, String msg) {
        ToastUtils.show(TextUtils.isEmpty(msg) ? "请求失败,请稍后重试" : msg);
    }

    @Override
    public void onFail(String msg) {
        onNetworkError(msg);
    }

    public void onNetworkError(String msg) {
        onError(msg);
    }

    @Override
    public void onUnknownError() {
        onException();
    }

    public void onException() {
        onError("请求失败,请稍后重试");
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onFinally() {
        ProgressDialogs.dismiss();
    }
}
