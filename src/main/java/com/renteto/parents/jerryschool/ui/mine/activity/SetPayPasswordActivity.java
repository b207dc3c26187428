/*
 * Sets up a pay-password screen with the activity_modify_pay_password_set layout, a
 * SettingsPresenter, and two bound views: a type label and a panel. Nothing in this class reads or
 * writes those views or calls the presenter.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.SettingsPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.SubOrderEmptyView;

/**
 * 修改密码页面
 */
public class SetPayPasswordActivity extends BaseActivity implements SubOrderEmptyView {
    @Bind(R.id.modifyType)
    TextView modifyType;
    @Bind(R.id.sixPasswordPanel)
    LinearLayout sixPasswordPanel;

    @Override
    protected BasePresenter createPresenterInstance() {
        return createPresenter();
    }

    protected SettingsPresenter createPresenter() {
        return new SettingsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pay_password_set;
    }
}
