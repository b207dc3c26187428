package com.renteto.parents.x.ui.base.upgrade;

import android.app.Activity;
import android.content.Context;

/**
 * What every presenter may ask of its screen: the hosting activity, short messages, and the loading
 * and progress indicators. The base screens implement the abstract members; the other names lead
 * to them.
 */
public interface BaseView {

    Activity getHostActivity();

    Activity getActivityContext();

    Context getViewContext();

    String getPageName();

    void showToast(int resId);

    void showToast(String message);

    void showLoading();

    void hideLoading();

    default void showLoading(int resId) {
        showLoading();
    }

    default void showProgress() {
        showLoading();
    }

    default void hideProgress() {
        hideLoading();
    }

    default void toast(int resId) {
        showToast(resId);
    }

    default void toast(String message) {
        showToast(message);
    }

    default void showTip(int resId) {
        showToast(resId);
    }

    default void showError(String message) {
        showToast(message);
    }

    default void showLoadError() {
        showToast("加载失败，请稍后重试");
    }

    default void close() {
        getHostActivity().finish();
    }

    default void finishView() {
        getHostActivity().finish();
    }
}
