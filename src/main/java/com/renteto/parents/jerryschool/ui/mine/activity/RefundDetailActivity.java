/*
 * Shows one balance record's refund details. The record comes in as the "record" Parcelable extra
 * and a BalanceRecordInfoPresenter is built around it. Once the layout is ready, requestDetail is
 * called, and the answer returns through showCourseComment, which fills four text views.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.widget.TextView;

import butterknife.Bind;

import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.BalanceRecordsLoadedResult;
import com.renteto.parents.jerryschool.api.result.ExtraResult2;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.BalanceRecordInfoPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.CourseCommentView;

/**
 * 退款详情
 */
public class RefundDetailActivity extends BaseActivity implements CourseCommentView {
    @Bind(R.id.refundAmount)
    TextView refundAmount;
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
     * A missing "record" extra yields null, and that null is passed to the presenter unchanged.
     */
    protected BalanceRecordInfoPresenter createPresenter() {
        BalanceRecordsLoadedResult.BalanceRecords.BalanceRecord record = getIntent().getParcelableExtra("record");
        return new BalanceRecordInfoPresenter(record);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected void onViewCreated() {
        // The request goes out only after super.onViewCreated, when the views it will fill exist.
        // The cast requires _presenter to be the presenter built by createPresenter.
        super.onViewCreated();
        ((BalanceRecordInfoPresenter) _presenter).requestDetail();
    }


    @Override
    public void showCourseComment(ExtraResult2.CourseComment courseComment) {
        // The record's date goes into the view named payDate, the same id the payment detail
        // layout uses.
        refundAmount.setText(courseComment.getAmount());
        orderNumber.setText(courseComment.getOrderNumber());
        lessonName.setText(courseComment.getLessonName());
        payDate.setText(courseComment.getDate());
    }
}
