/*
 * Account management menu. Its personInfo entry opens PersonInfoActivity through LauncherManager,
 * and onClick picks the action by view id. Its presenter is a plain BasePresenter2 typed to
 * AccountSafetyView.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.OnClick;

import cn.aft.framework.mvp.BasePresenter;
import cn.aft.tools.LauncherManager;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.x.ui.mine.activity.PersonInfoActivity;

public class ManageAccountActivity extends BaseActivity implements AccountSafetyView {

    @Override
    protected BasePresenter createPresenterInstance() {
        return createManagePresenter();
    }

    /**
     * A protected factory returning a generic BasePresenter2, typed to the AccountSafetyView
     * interface this activity implements.
     */
    protected BasePresenter2<AccountSafetyView> createManagePresenter() {
        return new BasePresenter2<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_manager;
    }

    @OnClick({R.id.personInfo, R.id.accountSafety})
    public void onClick(View v) {
        // Dispatches on view id; the generated binder routes both personInfo and accountSafety
        // taps here.
        switch (v.getId()) {
            case R.id.personInfo:
                //个人信息
                LauncherManager.getLauncher().launch(getActivity(), PersonInfoActivity.class);
                break;
        }
    }
}
