/*
 * Shows one withdrawal record: its amount, its apply time, the expected arrival time 72 hours
 * later, and its status. The record comes from the record parcelable extra and is handed to
 * BalanceRecordDetailPresenter3 when the presenter is created. onViewCreated asks the presenter to
 * load the detail, and the answer arrives through showCourseRecord. That method fills the views
 * and maps status codes 1 to 4 to the check marks and labels.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;

import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.BalanceRecordsLoadedResult;
import com.renteto.parents.jerryschool.api.result.ExtraResult2;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.BalanceRecordDetailPresenter3;
import com.renteto.parents.jerryschool.ui.mine.view.CourseRecordView;
import com.renteto.parents.jerryschool.utils.DateUtils;

import java.util.Date;

public class WithDrawDetailActivity extends BaseActivity implements CourseRecordView {


    @Bind(R.id.withdrawAmount)
    TextView withdrawAmount;
    @Bind(R.id.applyDateStatus)
    CheckBox applyDateStatus;
    @Bind(R.id.applyDate)
    TextView applyDate;
    @Bind(R.id.applyStatus)
    CheckedTextView applyStatus;
    @Bind(R.id.toAccountDateStatus)
    CheckBox toAccountDateStatus;
    @Bind(R.id.toAccountDate)
    TextView toAccountDate;
    @Bind(R.id.toAccountStatus)
    CheckedTextView toAccountStatus;
    @Bind(R.id.withDrawLifeLine)
    TextView withDrawLifeLine;

    @Override
    protected BasePresenter createPresenterInstance() {
        return createWithDrawDetailPresenter();
    }

    @Override
    public Object getPresenterToken() {
        // Uses this instance's toString as the token. By default that includes the identity hash,
        // so two open detail screens give different tokens.
        return this.toString();
    }

    protected BalanceRecordDetailPresenter3 createWithDrawDetailPresenter() {
        // Runs while the presenter is created, so the record extra must already be on the intent.
        BalanceRecordsLoadedResult.BalanceRecords.BalanceRecord record = getIntent().getParcelableExtra("record");

        return new BalanceRecordDetailPresenter3(record);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        ((BalanceRecordDetailPresenter3) _presenter).loadRecordDetail();
    }


    @Override
    public void showCourseRecord(ExtraResult2.CourseRecord courseRecord) {
        withdrawAmount.setText("￥" + courseRecord.getAmount());
        applyDate.setText(courseRecord.getApplyDate());
        // The apply date must be in the yyyy_MM_dd__HH___mm___ss form. Unlike the result screen,
        // the arrival time here keeps the seconds.
        Date createDate = DateUtils.parseDate(courseRecord.getApplyDate(), DateUtils.DateFormatType.yyyy_MM_dd__HH___mm___ss);

        Date availableTimeDate = new Date(createDate.getTime() + 1000 * 60 * 60 * 72);

        String availableDate = DateUtils.format2(availableTimeDate, DateUtils.DateFormatType.yyyy_MM_dd__HH___mm___ss);
        toAccountDate.setText(availableDate);

        // Statuses 1 to 3 leave both arrival marks unchecked and only change the apply label.
        // Status 4 checks both marks and also sets the arrival label. Any other code leaves those
        // views as they were.
        switch (courseRecord.getStatus()) {
            case 1:
                //已提交申请
                toAccountDateStatus.setChecked(false);
                toAccountStatus.setChecked(false);
                applyStatus.setText("已提交申请");
                break;
            case 2:
                //审核通过
                toAccountDateStatus.setChecked(false);
                toAccountStatus.setChecked(false);
                applyStatus.setText("审核通过");
                break;
            case 3:
                //审核未通过
                toAccountDateStatus.setChecked(false);
                toAccountStatus.setChecked(false);
                applyStatus.setText("审核未通过");
                break;
            case 4:
                //审核通过
                toAccountDateStatus.setChecked(true);
                toAccountStatus.setChecked(true);
                applyStatus.setText("审核通过");
                toAccountStatus.setText("提现成功");
                break;
        }
    }
}
