/*
 * Binds a child's enrolled course to a row: the avatar, course name, address, a comment view, and
 * a status line with the next lesson. bindCourseDetail loads the avatar, sets the comment view's
 * visibility from is_allow_comment, and then calls one of four status methods chosen by the
 * is_enforce code. Each of these methods writes both lessonStatus and nextLesson, so no text
 * survives from an earlier bind.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.utils.WeekdayUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildCourseVH extends BaseViewHolder2<StudentCourseResponse.Result.CourseDetail> {
    @Bind(R.id.childHead)
    CircleImageView childHead;
    @Bind(R.id.lessonName)
    TextView        lessonName;
    @Bind(R.id.lessonAddress)
    TextView        lessonAddress;
    @Bind(R.id.lessonStatus)
    TextView        lessonStatus;
    @Bind(R.id.nextLesson)
    TextView        nextLesson;
    @Bind(R.id.comment)
    public TextView        comment;
    @Bind(R.id.attendanceInfo)
    public TextView        attendanceInfo;

    public ChildCourseVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCourseDetail(StudentCourseResponse.Result.CourseDetail courseDetail, int position) {
        // Uses the application context, so the load is not tied to an activity's lifecycle. The
        // default child image shows while the avatar loads and when it fails, and dontAnimate puts
        // the result in place without a fade.
        Glide.with(ParentApplication.getContext())
                .load(courseDetail.avatar)
                .dontAnimate()
                .placeholder(R.mipmap.ic_default_child)
                .error(R.mipmap.ic_default_child)
                .into(childHead);
        lessonName.setText(courseDetail.course_name);
        lessonAddress.setText("地址: " + courseDetail.address);
        // Only the exact string "1" shows the comment view; null or any other value hides it.
        if ("1".equals(courseDetail.is_allow_comment)) {
            comment.setVisibility(View.VISIBLE);
        } else {
            comment.setVisibility(View.GONE);
        }
        // An is_enforce of 1 means running, 2 suspended and 3 finished; any other value, including
        // null, falls through to showNoNextLesson.
        if ("1".equals(courseDetail.is_enforce)) {
            showInProgressStatus(courseDetail);
        } else if ("2".equals(courseDetail.is_enforce)) {
            showSuspended();
        } else if ("3".equals(courseDetail.is_enforce)) {
            showFinished();
        } else {
            showNoNextLesson();
        }
    }

    private void showInProgressStatus(StudentCourseResponse.Result.CourseDetail courseDetail) {
        lessonStatus.setText("正常开课");
        // If next_lesson is missing or its open_date is empty, the row shows none. Otherwise
        // open_date, the weekday name from WeekdayUtils and class_time are joined with spaces.
        if (courseDetail.next_lesson != null) {
            if (TextUtils.isEmpty(courseDetail.next_lesson.open_date)) {
                nextLesson.setText("下节: 无");
            } else {
                nextLesson.setText("下节: " + courseDetail.next_lesson.open_date + " " + WeekdayUtils.parseWeekdayName(courseDetail.next_lesson.week) + " " + courseDetail.next_lesson.class_time);
            }
        } else {
            nextLesson.setText("下节: 无");
        }
    }

    private void showSuspended() {
        lessonStatus.setText("已经停课");
        nextLesson.setText("下节: 已停课");
    }

    private void showFinished() {
        lessonStatus.setText("已经结课");
        nextLesson.setText("下节: 已结课");
    }

    /**
     * lessonStatus is cleared here, so a recycled row does not keep its earlier status text.
     */
    private void showNoNextLesson() {
        lessonStatus.setText("");
        nextLesson.setText("下节: 无");
    }
}
