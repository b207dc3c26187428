/*
 * Menu for choosing how to verify identity before changing the phone number. It gets its clicks
 * through the generated binder. Choosing the pay-password option opens
 * ModifyPhoneVerifyByPayPasswordActivity with no transition animation.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.OnClick;

import cn.aft.framework.mvp.BasePresenter;
import cn.aft.tools.LauncherManager;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;

public class ModifyPhoneActivity extends BaseActivity implements AccountSafetyView {
    @Override
    protected BasePresenter createPresenterInstance() {
        return createPresenter();
    }

    /**
     * A plain BasePresenter2 typed to AccountSafetyView is enough here, because this screen makes
     * no presenter calls.
     */
    protected BasePresenter2<AccountSafetyView> createPresenter() {
        return new BasePresenter2<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }


    @OnClick({R.id.payPassword, R.id.message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.payPassword:
                LauncherManager.getLauncher().launch(getActivity(), ModifyPhoneVerifyByPayPasswordActivity.class);
                // Zero for both animation resources turns off the enter and exit transition for
                // the launch.
                overridePendingTransition(0, 0);
                break;
        }
    }
}
