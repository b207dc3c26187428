/*
 * Lets the user enter a top-up amount, choose a payment type on a PayPanel and start a recharge
 * through a RechargePresenter. The panel's delegate writes the chosen type into selectedPayType,
 * and onClick parses the amount and passes both values to the presenter. onRightTextClick opens
 * BalanceRecordsActivity with recordRequestType set to TOP_UP.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.aft.framework.mvp.BasePresenter;
import cn.aft.tools.LauncherManager;
import cn.aft.tools.Predictor;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.RechargePresenter;
import com.renteto.parents.jerryschool.ui.mine.source.BalanceRecordRequestType;
import com.renteto.parents.jerryschool.ui.mine.view.PresenterHolderView;
import com.renteto.parents.jerryschool.widget.PayPanel;

public class TopUpActivity extends BaseActivity implements PresenterHolderView {

    @Bind(R.id.topUpAmount)
    EditText topUpAmount;
    @Bind(R.id.payPanel)
    PayPanel payPanel;


    /**
     * Starts as AliPay, so a recharge has a type even if the panel never reports a selection;
     * clearing the panel does not reset it.
     */
    private PayPanel.PayType selectedPayType = PayPanel.PayType.AliPay;


    @Override
    protected BasePresenter createPresenterInstance() {
        return createPresenter();
    }

    @Override
    public Object getPresenterToken() {
        return toString();
    }

    protected RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_up;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initPayPanel();
    }

    private void initPayPanel() {
        payPanel.init();
        payPanel.setPayChangeDelegate(new PayPanel.PayChangeDelegate() {
            @Override
            public void onPayTypeCleared() {

            }

            @Override
            public void onPayTypeSelected(PayPanel.PayType payType) {
                selectedPayType = payType;
            }
        });

    }

    @Override
    public void onRightTextClick(View v) {
        super.onRightTextClick(v);
        LauncherManager.getLauncher().launch(getActivity(),
                BalanceRecordsActivity.class, "recordRequestType", BalanceRecordRequestType.TOP_UP);
    }

    @OnClick(R.id.topUp)
    public void onClick() {
        // Blank input and text that is not a number, such as "abc", are rejected here.
        if (Predictor.isEmpty(topUpAmount.getText().toString())) {
            showToastMsg("请输入充值金额");
            return;
        }
        float amount;
        try {
            // Float.valueOf also accepts forms such as "12.5" or "1e2", which gives 100.0.
            amount = Float.valueOf(topUpAmount.getText().toString());
        } catch (NumberFormatException e) {
            showToastMsg("请输入充值金额");
            return;
        }
        ((RechargePresenter) _presenter).startRecharge(amount, selectedPayType);
    }

    /**
     * Reads the entered amount without showing any toast. Unlike onClick it catches every
     * exception, so a caller always gets a float back.
     */
    public float getAmount() {
        float result = 0f;
        try {
            result = Float.valueOf(topUpAmount.getText().toString());
        } catch (Exception ignored) {
            // unparsable input counts as zero
        }
        return result;
    }
}
