/*
 * Lets the user ask to withdraw their balance to a bank card. On view creation it asks the
 * WithdrawPresenter for the balance. The submit button stays disabled until showBalance stores the
 * balance and enables it, so onClick always compares against a loaded balance. onClick checks the
 * card number, its repeat, the holder name and the amount in that order, and shows a toast and
 * stops at the first failure. If all pass, a password popup opens, and entering the password hands
 * every form value to the presenter's applyWithdraw.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.aft.framework.mvp.BasePresenter;
import cn.aft.tools.LauncherManager;
import cn.aft.tools.Predictor;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.WithdrawPresenter;
import com.renteto.parents.jerryschool.ui.mine.source.BalanceRecordRequestType;
import com.renteto.parents.jerryschool.ui.mine.view.BalanceView;
import com.renteto.parents.jerryschool.utils.StringValidator;
import com.renteto.parents.x.widget.NumberPanel;
import com.renteto.parents.jerryschool.widget.PasswordBoxPopupWindow;
import com.renteto.parents.x.widget.XEditText;

public class WithDrawActivity extends BaseActivity implements BalanceView {


    @Bind(R.id.bankCardNumber)
    XEditText bankCardNumber;
    @Bind(R.id.reBankCardNumber)
    XEditText reBankCardNumber;
    @Bind(R.id.bankCardHolderName)
    EditText bankCardHolderName;
    @Bind(R.id.withdrawMustAmount)
    TextView withdrawMustAmount;
    @Bind(R.id.withdrawAmount)
    EditText withdrawAmount;
    @Bind(R.id.withDraw)
    Button withDraw;

    /**
     * Created on the first successful submit and reused for later ones.
     */
    private PasswordBoxPopupWindow passwordPopup;

    /**
     * Last value passed to showBalance. It is zero until then, but the disabled button keeps
     * onClick from running before that.
     */
    private float balance;

    @Override
    protected BasePresenter createPresenterInstance() {
        return createWithDrawPresenter();
    }


    protected WithdrawPresenter createWithDrawPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Both card fields get the same 4, 4, 4, 4, 3 grouping, 19 digits in all.
        bankCardNumber.setPattern(new int[]{4, 4, 4, 4, 3});
        reBankCardNumber.setPattern(new int[]{4, 4, 4, 4, 3});
        ((WithdrawPresenter) _presenter).loadBalance();
        // Stays disabled until showBalance runs, so no amount is checked against the initial zero
        // balance.
        withDraw.setEnabled(false);
    }

    @Override
    public void onRightTextClick(View v) {
        super.onRightTextClick(v);
        LauncherManager.getLauncher().launch(getActivity(), BalanceRecordsActivity.class, "recordRequestType", BalanceRecordRequestType.TYPE_4);
    }

    @OnClick(R.id.withDraw)
    public void onClick() {

        // Spaces are removed first, so a field holding only spaces counts as empty.
        if (Predictor.isEmpty(bankCardNumber.getText().toString().replaceAll(" ", ""))) {
            showToastMsg(R.string.emptyBankNumber);
            return;
        }

        if (!StringValidator.isValidLuhn(bankCardNumber.getText().toString().replaceAll(" ", ""))) {
            showToastMsg(R.string.errorBanKNumber);
            return;
        }

        if (Predictor.isEmpty(reBankCardNumber.getText().toString().replaceAll(" ", ""))) {
            showToastMsg(R.string.emptyReBanKNumber);
            return;
        }

        // Unlike the checks above, this compares the raw texts with spaces kept, so the two fields
        // must match character for character.
        if (!bankCardNumber.getText().toString().equals(reBankCardNumber.getText().toString())) {
            showToastMsg(R.string.notEqualBankNumbers);
            return;
        }

        if (Predictor.isEmpty(bankCardHolderName.getText().toString().replaceAll(" ", ""))) {
            showToastMsg(R.string.emptyBankHolder);
            return;
        }

        try {
            // A blank or non-numeric amount makes Float.valueOf throw NumberFormatException. The
            // catch below reports it with the same message as a non-positive amount.
            float amount = Float.valueOf(withdrawAmount.getText().toString());

            if (amount <= 0) {
                showToastMsg(R.string.errorCoinsNumber);
                return;
            }

            // An amount equal to the balance is allowed. With a balance of 50.0, an amount of 50
            // passes and 50.01 fails.
            if (amount > balance) {
                showToastMsg(R.string.errorCoinsOverFlow);
                return;
            }

            showPasswordPopup();
        } catch (Exception e) {
            showToastMsg(R.string.errorCoinsNumber);
        }
    }

    @Override
    public void showBalance(float balance) {
        this.balance = balance;
        withdrawMustAmount.setText("￥" + balance);
        withDraw.setEnabled(true);
    }

    private void showPasswordPopup() {
        if (passwordPopup == null) {
            passwordPopup = new PasswordBoxPopupWindow(getActivity(), new PasswordBoxPopupWindow.OnForgetPasswordListener() {
                @Override
                public void onForgetPassword() {
                    LauncherManager.getLauncher().launch(getActivity(), ModifyPayPasswordVerifyActivity.class);
                }
            }, new NumberPanel.NumberInputListener() {

                @Override
                public void onNumberInput(String number) {
                    // The popup is dismissed before submitting. The card fields are sent as their
                    // raw text, and the amount is read again from the field at this point.
                    passwordPopup.dismiss();
                    ((WithdrawPresenter) _presenter).applyWithdraw(preparePassword(number),
                            bankCardNumber.getText().toString(),
                            reBankCardNumber.getText().toString(),
                            bankCardHolderName.getText().toString(),
                            Float.valueOf(withdrawAmount.getText().toString()));
                }
            });

        }
        // Dismissing first keeps a repeated submit from showing an already open popup a second
        // time. showAtLocation then places it at the bottom of rootView.
        passwordPopup.dismiss();
        passwordPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    private String preparePassword(String number) {

        return number;
    }
}
