/*
 * Shows the user's wallet balance and leads to top-up, withdrawal and the balance-record list. On
 * each resume the activity asks its BalancePresenter for the balance, and the presenter answers
 * through showAmount. Top-up and withdrawal both check UserSession.hasPayPassword first. If no
 * payment password is set, a confirm popup offers to open the password setup screen instead. The
 * popup is built lazily on the first refusal and reused after that.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.aft.framework.mvp.BasePresenter;
import cn.aft.tools.LauncherManager;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.BalancePresenter;
import com.renteto.parents.jerryschool.ui.mine.source.BalanceRecordRequestType;
import com.renteto.parents.jerryschool.ui.mine.view.AmountView;
import com.renteto.parents.jerryschool.ui.mine.widget.SurePopupWindow;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity implements AmountView {
    @Bind(R.id.balance)
    TextView balance;
    @Bind(R.id.withdraw)
    Button withdraw;

    private SurePopupWindow popupWindow;

    /**
     * This is -1 until the presenter first delivers a balance through showAmount.
     */
    private float currentBalance = -1;

    @Override
    protected BasePresenter createPresenterInstance() {
        return createPresenter();
    }

    protected BalancePresenter createPresenter() {
        return new BalancePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywallet;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
    }

    /**
     * The balance loads here rather than once at creation. Coming back from top-up or withdrawal
     * therefore shows a fresh value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((BalancePresenter) _presenter).loadBalance();
    }

    @OnClick({R.id.topUp, R.id.withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.topUp://充值
                // Both buttons need a payment password before money can move. Without one, each
                // shows the same prompt and opens neither screen.
                if (UserSession.hasPayPassword()) {
                    LauncherManager.getLauncher().launch(getActivity(), TopUpActivity.class);
                } else {
                    showPasswordTip();
                }
                break;
            case R.id.withdraw://提现
                if (UserSession.hasPayPassword()) {
                    LauncherManager.getLauncher().launch(getActivity(), WithDrawActivity.class);
                } else {
                    showPasswordTip();
                }
                break;

        }
    }

    @Override
    public void onRightTextClick(View view) {
        // Opens the record list with the WALLET request type, so that screen lists wallet entries.
        LauncherManager.getLauncher().launch(getActivity(),
                BalanceRecordsActivity.class, "recordRequestType", BalanceRecordRequestType.WALLET);
    }

    @Override
    public void showAmount(float amount) {
        // String concatenation prints the raw float, so 10 shows as "10.0" and 12.5 as "12.5".
        balance.setText(amount + "");
        currentBalance = amount;

    }

    private void showPasswordTip() {
        // The popup and its OK action are created once, then shown again on later refusals.
        if (popupWindow == null) {
            popupWindow = new SurePopupWindow(getActivity(), "提示", "为了资金安全,请先设置支付密码", "去设置", "取消", new SurePopupWindow.OnOkListener() {
                @Override
                public void onOk() {
                    LauncherManager.getLauncher().launch(getActivity(), ModifyPayPasswordVerifyActivity.class);
                }
            });
        }
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

}
