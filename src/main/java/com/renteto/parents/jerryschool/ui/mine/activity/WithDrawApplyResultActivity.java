/*
 * Shows when a withdrawal request was made and when the money is expected to arrive, 72 hours
 * later. It parses the createDate extra with the DateUtils format yyyy_MM_dd__HH___mm___ss, adds
 * the offset, and prints both times with yyyy_MM_dd__HH___mm. Its presenter is a plain
 * BasePresenter2, and no calls are made on it.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;
import com.renteto.parents.jerryschool.utils.DateUtils;

import java.util.Date;

public class WithDrawApplyResultActivity extends BaseActivity implements AccountSafetyView {


    @Bind(R.id.applyDate)
    TextView applyDate;
    @Bind(R.id.toAccountDate)
    TextView toAccountDate;


    @Override
    protected BasePresenter createPresenterInstance() {
        return createApplyResultPresenter();
    }


    protected BasePresenter2<AccountSafetyView> createApplyResultPresenter(){
        return new BasePresenter2<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_apply_result;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        Date createDate = DateUtils.parseDate(getIntent().getStringExtra("createDate"), DateUtils.DateFormatType.yyyy_MM_dd__HH___mm___ss);

        // 1000 * 60 * 60 * 72 = 259,200,000 ms, which fits in int arithmetic before it is added to
        // the long time.
        Date toAccountDate = new Date(createDate.getTime() + 1000 * 60 * 60 * 72);

        applyDate.setText(DateUtils.format2(createDate, DateUtils.DateFormatType.yyyy_MM_dd__HH___mm));
        this.toAccountDate.setText(DateUtils.format2(toAccountDate, DateUtils.DateFormatType.yyyy_MM_dd__HH___mm));
    }

    @Override
    public void onRightTextClick(View v) {
        // The right-hand title action closes the screen the same way as back.
        onBack(v);
    }


}
