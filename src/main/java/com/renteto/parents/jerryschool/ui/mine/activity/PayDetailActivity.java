/*
 * Shows one balance record's payment details. The record comes in as the "record" Parcelable
 * intent extra and a BalanceRecordDetailPresenter is built around it. Once the layout exists, the
 * presenter is asked for the detail, and the answer comes back through showCourseDetail, which
 * fills four text views.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.widget.TextView;

import butterknife.Bind;

import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.BalanceRecordsLoadedResult;
import com.renteto.parents.jerryschool.api.result.ExtraResult2;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.BalanceRecordDetailPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.CourseDetailView;

/**
 * 支付详情
 */
public class PayDetailActivity extends BaseActivity implements CourseDetailView {
    @Bind(R.id.payAmount)
    TextView payAmount;
    @Bind(R.id.orderNumber)
    TextView orderNumber;
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.payDate)
    TextView payDate;

    @Override
    protected BasePresenter createPresenterInstance() {
        return createPresenter();
    }

    @Override
    public Object getRequestTag() {
        return this.toString();
    }

    /**
     * If the intent carries no "record" extra, getParcelableExtra returns null, and that null is
     * passed on to the presenter.
     */
    protected BalanceRecordDetailPresenter createPresenter() {
        BalanceRecordsLoadedResult.BalanceRecords.BalanceRecord record = getIntent().getParcelableExtra("record");
        return new BalanceRecordDetailPresenter(record);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_detail;
    }

    @Override
    protected void onViewCreated() {
        // The request goes out only after super.onViewCreated, when the text views it will fill
        // exist. The cast holds only while _presenter is the BalanceRecordDetailPresenter built by
        // createPresenter.
        super.onViewCreated();
        ((BalanceRecordDetailPresenter) _presenter).requestDetail();
    }

    @Override
    public void showCourseDetail(ExtraResult2.CourseDetail courseDetail) {
        payAmount.setText(courseDetail.getAmount());
        orderNumber.setText(courseDetail.getOrderNumber());
        lessonName.setText(courseDetail.getLessonName());
        payDate.setText(courseDetail.getDate());
    }
}
