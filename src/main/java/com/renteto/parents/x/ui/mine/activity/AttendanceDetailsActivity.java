/*
 * Lists a child's attendance records for one course. start packs the course name and the goods,
 * student and merchant ids into the Intent. onViewReady reads them back, sets up the RecyclerView
 * and adapter, and asks AttendancePresenter for the records, which initData requests as well.
 * showAttendanceDetails hands a non-empty list to the adapter and otherwise switches the status
 * layout to its empty state.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renteto.parents.api.response.AttendanceDetailsResponse;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.ui.mine.adapter.AttendanceDetailsAdapter;
import com.renteto.parents.x.ui.timetable.presenter.AttendancePresenter;
import com.renteto.parents.x.ui.timetable.view.AttendanceView;

public class AttendanceDetailsActivity extends BaseMvpStatusActivity implements AttendanceView{
    @Bind(R.id.rcyAttendance)
    RecyclerView rcyAttendance;
    private AttendanceDetailsAdapter adapter;
    private String studentId;
    private String goodsId;
    private String merchantId;
    private String courseName;

    /**
     * The extra keys must match those read in onViewReady; the parameters come as course, student,
     * goods, merchant, which is not the order the extras are put.
     */
    public static void start(Activity activity, String courseName, String studentId, String goodsId,String merchantId) {
        Intent intent = new Intent(activity, AttendanceDetailsActivity.class);
        intent.putExtra("COURSE_NAME", courseName);
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra("STUDENT_ID", studentId);
        intent.putExtra("MERCHANT_ID", merchantId);
        ActivityNavigator.ActivityLauncher.start(activity, intent);
    }
    @Override
    protected void onViewReady() {

        courseName = getIntent().getStringExtra("COURSE_NAME");
        goodsId = getIntent().getStringExtra("GOODS_ID");
        studentId = getIntent().getStringExtra("STUDENT_ID");
        merchantId = getIntent().getStringExtra("MERCHANT_ID");
        rcyAttendance.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AttendanceDetailsAdapter(this);

        rcyAttendance.setAdapter(adapter);
        // Called after courseName is read, so the toolbar title includes it.
        initViews();
        ((AttendancePresenter) presenter).loadAttendance(UserSession.getUserId(),goodsId,studentId,merchantId);
    }

    @Override
    public void showAttendanceDetails(AttendanceDetailsResponse attendanceDetailsResponse) {
        statusLayoutManager.showContent();
        // Content is shown first, then replaced by the empty state when the list has no records.
        if (!attendanceDetailsResponse.result.data.isEmpty()){
            adapter.setData(attendanceDetailsResponse.result.data);
        }else {
            statusLayoutManager.showEmpty();
        }
    }

    @Override
    public void showLoading() {
        statusLayoutManager.showError();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initViews() {
        // The title is the course name followed by "-考勤", and the empty state uses the
        // attendance_empty image with the text set below.
        setToolbarTitle(courseName+"-考勤");
        showStatusLayout(R.mipmap.attendance_empty);
        showErrorText("暂时没有该孩子的考勤");
    }

    @Override
    protected void initData() {
        ((AttendancePresenter) presenter).loadAttendance(UserSession.getUserId(),goodsId,studentId, merchantId);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_details;
    }
    protected AttendancePresenter newPresenter() {
        return new AttendancePresenter();
    }
}
