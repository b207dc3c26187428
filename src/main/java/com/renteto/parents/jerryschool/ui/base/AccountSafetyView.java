package com.renteto.parents.jerryschool.ui.base;

import android.app.Activity;

/**
 * The view contract of the screens built on BaseActivity: the hosting activity, short messages and
 * the progress dialog.
 */
public interface AccountSafetyView {

    Activity visitActivity();

    void showToastMsg(String message);

    void showToastMsg(int resId);

    void showProgressingDialog();

    void showProgressingDialog(String message);

    void showProgressingDialog(int resId);

    void dismissProgressDialog();
}
