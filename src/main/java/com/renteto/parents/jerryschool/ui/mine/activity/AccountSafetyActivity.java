/*
 * Account-security screen that shows a masked id from the user session and sends taps on its rows
 * to other screens. The label is refilled in onResume, so it is read again each time the screen
 * comes back to the front. onClick, which the view binder wires up, switches on the view id and
 * starts the pay-password, third-party-account or modify-phone screen through LauncherManager.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.aft.framework.mvp.BasePresenter;
import cn.aft.tools.LauncherManager;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.base.SimplePresenter;
import com.renteto.parents.jerryschool.utils.StringValidator;

public class AccountSafetyActivity extends BaseActivity implements AccountSafetyView {

    @Bind(R.id.phoneNumber)
    TextView phoneNumber;

    @Override
    protected BasePresenter createPresenterInstance() {
        return createViewPresenter();
    }

    protected SimplePresenter<AccountSafetyView> createViewPresenter() {
        // A plain SimplePresenter, since nothing in this screen makes requests through it.
        return new SimplePresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safety;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the parent id from UserSession.createSettings() on every resume and passes it
        // through StringValidator.maskString with the bounds 4 and 8.
        phoneNumber.setText(StringValidator.maskString(UserSession.createSettings().getParentId(), 4, 8));
    }

    @OnClick({R.id.loginPassword, R.id.payPassword, R.id.thirdPartyAccount, R.id.reBindPhoneNumber})
    public void onClick(View view) {
        // The ids here match the ones listed in @OnClick, and any other id does nothing.
        switch (view.getId()) {
            case R.id.loginPassword:
                break;
            case R.id.payPassword:
                LauncherManager.getLauncher().launch(getActivity(),ModifyPayPasswordVerifyActivity.class);
                break;
            case R.id.thirdPartyAccount:
                LauncherManager.getLauncher().launch(getActivity(),ThirdPartyAccountActivity.class);
                break;
            case R.id.reBindPhoneNumber:
                LauncherManager.getLauncher().launch(getActivity(),ModifyPhoneActivity.class);
                break;
        }
    }
}
