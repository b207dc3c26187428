package com.renteto.parents.api.callback;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.response.BaseResponse;

import java.io.IOException;

import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Subscriber of a client call. A reply with status true goes to onTaggedSuccess, onSuccess and
 * onResponse in turn (each one's default calls the next). A reply with status false goes to
 * onResult, then onFailure(code, msg), onResponseError, onResponseFail and onError(code, msg) in
 * turn; a reply saying the session was taken goes to onLogout only. An IOException goes to
 * onNetworkError, onNoNetwork, onNetworkUnavailable, onFail, onError(msg) and onFailure(msg) in
 * turn; any other exception to onUnknownError and on to onError(msg). Every end, and a cancel,
 * runs all the finishing hooks.
 */
public abstract class ApiCallback<T> extends Subscriber<T> {

    protected String tag;

    private boolean finished;

    public ApiCallback() {
        add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                if (!finished) {
                    onCancel();
                    finish();
                }
            }
        }));
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onNext(T t) {
        if (t == null) {
            onNoData();
        } else if (t instanceof BaseResponse && !((BaseResponse) t).status) {
            BaseResponse response = (BaseResponse) t;
            if (ApiConfig.CODE_SESSION_TAKEN.equals(response.code)) {
                onLogout();
            } else {
                onResult(response.code, t);
                onFailure(response.code, response.code_msg);
            }
        } else {
            onTaggedSuccess(tag, t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof IOException) {
            onNetworkError();
        } else {
            onUnknownError(e);
        }
        finish();
    }

    @Override
    public void onCompleted() {
        finish();
    }

    private void finish() {
        if (finished) {
            return;
        }
        finished = true;
        onFinish();
        onFinished();
        onDone();
        onTerminate();
        onTerminated();
        onComplete();
        onFinally();
    }

    public void onTaggedSuccess(String tag, T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
        onResponse(t);
    }

    public void onResponse(T t) {
    }

    public void onResult(String code, T t) {
    }

    public void onFailure(String code, String msg) {
        onResponseError(code, msg);
    }

    public void onResponseError(String code, String msg) {
        onResponseFail(code, msg);
    }

    public void onResponseFail(String code, String msg) {
        onError(code, msg);
    }

    public abstract void onError(String code, String msg);

    public void onLogout() {
    }

    public void onNetworkError() {
        onNoNetwork();
    }

    public void onNoNetwork() {
        onNetworkUnavailable();
    }

    public void onNetworkUnavailable() {
        onFail("网络连接失败,请检查网络");
    }

    public void onFail(String msg) {
        onError(msg);
    }

    void onUnknownError(Throwable e) {
        e.printStackTrace();
        onUnknownError();
    }

    public void onUnknownError() {
        onError("请求失败,请稍后重试");
    }

    public void onError(String msg) {
        onFailure(msg);
    }

    public abstract void onFailure(String msg);

    public void onNoData() {
    }

    public void onCancel() {
    }

    public void onFinish() {
    }

    public void onFinished() {
    }

    public void onDone() {
    }

    public void onTerminate() {
    }

    public void onTerminated() {
    }

    public void onComplete() {
    }

    public void onFinally() {
    }
}
