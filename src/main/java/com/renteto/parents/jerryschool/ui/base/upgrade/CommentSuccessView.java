/*
 * Maps the many message and loading method names that presenters call onto BaseView's showToast,
 * showLoading and hideLoading. A screen therefore implements only those methods plus getActivity
 * and getPresenterToken.
 */
package com.renteto.parents.jerryschool.ui.base.upgrade;

import android.app.Activity;

import com.renteto.parents.x.ui.base.upgrade.BaseView;

/**
 * The view contract of the Rx screens: BaseView under the names these presenters use.
 */
public interface CommentSuccessView extends BaseView {

    Activity getActivity();

    Object getPresenterToken();

    default void showToastMsg(String message) {
        showToast(message);
    }

    default void showToastMsg(int resId) {
        showToast(resId);
    }

    default void toastMessage(int resId) {
        showToast(resId);
    }

    default void showMessage(String message) {
        showToast(message);
    }

    default void showErrorMessage(String message) {
        showToast(message);
    }

    default void showLoadingDialog() {
        showLoading();
    }

    default void showLoadingDialog(int resId) {
        showLoading(resId);
    }

    /**
     * showProgressingDialog and showProcessingDialog, like showLoadingDialog with an id, all open
     * the same loading indicator with that text.
     */
    default void showProgressingDialog(int resId) {
        showLoading(resId);
    }

    default void showProcessingDialog(int resId) {
        showLoading(resId);
    }

    /**
     * Both dismiss names close whatever showLoading opened.
     */
    default void dismissProgressDialog() {
        hideLoading();
    }

    default void dismissProgress() {
        hideLoading();
    }
}
