/*
 * Screen that checks the parent's phone with an SMS code before the pay password is set or
 * changed. onViewCreated picks the title from whether the session already has a pay password and
 * shows the phone masked. The code button asks VerifyCodePresenter to send a code to the session
 * phone. Submit asks it to check the entered code. When the presenter reports back through
 * hideRefresh, the countdown on the code button starts, and onDestroy stops it.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.aft.framework.mvp.BasePresenter;
import cn.aft.tools.Predictor;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.VerifyCodePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.MineRefreshView;
import com.renteto.parents.jerryschool.utils.StringValidator;
import com.renteto.parents.x.widget.SecondsView;

public class ModifyPayPasswordVerifyActivity extends BaseActivity implements MineRefreshView {

    @Override
    protected BasePresenter createPresenterInstance() {
        return createPresenter();
    }

    /**
     * Subclasses may return another presenter, but onClick casts _presenter to
     * VerifyCodePresenter, so an override must keep that type.
     */
    protected VerifyCodePresenter createPresenter() {
        return new VerifyCodePresenter();
    }

    @Bind(R.id.modifyType)
    TextView modifyType;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.et_smscode)
    EditText etSmscode;
    @Bind(R.id.tv_getsmscode)
    SecondsView tvGetsmscode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pay_password_verify;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The title reads "set" when the session has no pay password and "modify" when it has one.
        if (!UserSession.hasPayPassword()) {
            modifyType.setText("设置支付密码");
        } else {
            modifyType.setText("修改支付密码");
        }

        // The phone field is filled only when the session phone is non-empty, and it shows a copy
        // masked by maskString with bounds 4 and 8; requests never read this field.
        if (Predictor.isNotEmpty(UserSession.getParent().getPhone())) {
            phone.setText(StringValidator.maskString(UserSession.getParent().getPhone(), 4, 8));
        }
    }

    @OnClick({R.id.bt_submit, R.id.tv_getsmscode})
    public void onClick(View v) {
        switch (v.getId()) {
            // Both branches send the unmasked phone from the session, not the masked text on
            // screen.
            case R.id.bt_submit:
                ((VerifyCodePresenter) _presenter).checkVerifyCode(UserSession.getParent().getPhone(), etSmscode.getText().toString());
                break;
            case R.id.tv_getsmscode:
                ((VerifyCodePresenter) _presenter).requestVerifyCode(UserSession.getParent().getPhone());
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // The countdown is stopped before the base teardown, while tvGetsmscode is still bound.
        stopSmsCountdown();
        super.onDestroy();
    }

    public void stopSmsCountdown() {
        tvGetsmscode.stop();
    }

    /**
     * This is the only place the countdown starts, so it runs only after the presenter calls back.
     */
    @Override
    public void hideRefresh() {
        tvGetsmscode.start();
    }
}
