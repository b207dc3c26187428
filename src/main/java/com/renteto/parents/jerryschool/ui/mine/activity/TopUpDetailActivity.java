/*
 * Shows one top-up record. The record arrives as the "record" parcelable extra, and a
 * BalanceRecordDetailPresenter2 built from it loads the detail in onViewCreated. The result comes
 * back through showCourseStat, which writes the amount, date and pay type. The extra is read when
 * the presenter is created, and a missing extra hands the presenter null.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.widget.TextView;

import butterknife.Bind;

import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.BalanceRecordsLoadedResult;
import com.renteto.parents.jerryschool.api.result.ExtraResult2;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.BalanceRecordDetailPresenter2;
import com.renteto.parents.jerryschool.ui.mine.view.CourseStatView;

public class TopUpDetailActivity extends BaseActivity implements CourseStatView {
    @Bind(R.id.topUpAmount)
    TextView topUpAmount;
    @Bind(R.id.topupType)
    TextView topupType;
    @Bind(R.id.topupDate)
    TextView topupDate;


    @Override
    protected BasePresenter createPresenterInstance() {
        return createPresenter();
    }

    @Override
    public Object getPresenterToken() {
        return toString();
    }

    protected BalanceRecordDetailPresenter2 createPresenter() {
        return new BalanceRecordDetailPresenter2((BalanceRecordsLoadedResult.BalanceRecords.BalanceRecord) getIntent().getParcelableExtra("record"));
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        ((BalanceRecordDetailPresenter2) _presenter).loadRecordDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_up_detail;
    }


    @Override
    public void showCourseStat(ExtraResult2.CourseStat stat) {
        topUpAmount.setText(stat.getAmount());
        topupDate.setText(stat.getDate());
        // Codes 1 to 4 each map to a fixed label. Any other code leaves topupType showing whatever
        // text it already had.
        switch (stat.getPayType()) {
            case 1:
                topupType.setText("网银");
                break;
            case 2:
                topupType.setText("支付宝");
                break;
            case 3:
                topupType.setText("京东");
                break;
            case 4:
                topupType.setText("微信");
                break;
        }
    }
}
