/*
 * Renders one child's course row. bindData loads the child's avatar, then uses is_class_oto to
 * switch between a one-to-one layout with lesson-hour counts and a group layout with an attendance
 * line. It then fills in the course, address, classroom and student text and decides whether the
 * comment action is shown. Finally it dispatches on is_enforce to one of four helpers, each of
 * which writes both the status label and the next-lesson line, so every bind replaces what a
 * reused row showed before.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.common.base.BaseViewHolder;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.utils.ChineseNames;
import com.renteto.parents.jerryschool.utils.ViewUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildCourseVH extends BaseViewHolder<StudentCourseResponse.Result.CourseDetail> {
    @Bind(R.id.childHead)
    CircleImageView childHead;
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.lessonAddress)
    TextView lessonAddress;
    @Bind(R.id.lessonStatus)
    TextView lessonStatus;
    @Bind(R.id.nextLesson)
    TextView nextLesson;
    @Bind(R.id.comment)
    public TextView comment;
    @Bind(R.id.attendanceInfo)
    public TextView attendanceInfo;
    @Bind(R.id.tvStudentName)
    TextView tvStudentName;
    @Bind(R.id.classRoom)
    TextView classRoom;

    @Bind(R.id.otoLessonLayout)
    LinearLayout otoLessonLayout;
    @Bind(R.id.buyClassHour)
    TextView buyClassHour;
    @Bind(R.id.useClassHour)
    TextView useClassHour;
    @Bind(R.id.surplusClassHour)
    TextView surplusClassHour;
    @Bind(R.id.tvOtoTip)
    TextView tvOtoTip;

    public ChildCourseVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(StudentCourseResponse.Result.CourseDetail course, int position) {
        // The default child image appears while loading and when loading fails, so a reused row
        // does not keep showing the previous child's picture.
        Glide.with(ParentApplication.getInstance())
                .load(course.avatar)
                .dontAnimate()
                .placeholder(R.mipmap.ic_default_child)
                .error(R.mipmap.ic_default_child)
                .into(childHead);
        // Only the exact string "1" selects the one-to-one layout; null or any other value gives
        // the group layout.
        boolean isOtoLesson = "1".equals(course.is_class_oto);
        // All three visibilities are set on every bind, so a reused row switching between the two
        // kinds always shows the right set of views.
        ViewUtils.setVisible(otoLessonLayout, isOtoLesson);
        ViewUtils.setVisible(tvOtoTip, isOtoLesson);
        ViewUtils.setVisible(attendanceInfo, !isOtoLesson);
        if (isOtoLesson) {
            // The format string receives the bought count and then the finished count. These views
            // are refreshed only for one-to-one rows; for other rows they are hidden by the calls
            // above.
            buyClassHour.setText(ParentApplication.getInstance().getString(R.string.text_oto_lesson
            ,course.buy_lesson,course.finish_lesson));
            useClassHour.setText(course.surplus_lesson);
        }
        this.lessonName.setText(course.course_name);
        // A null or empty address or classroom falls back to a "to be decided" placeholder.
        String address = TextUtils.isEmpty(course.address) ? "待定" : course.address;
        String roomName = TextUtils.isEmpty(course.classroom_name) ? "待定" : course.classroom_name;
        this.lessonAddress.setText("地址: " + address);
        this.classRoom.setText("教室: " + roomName);
        this.tvStudentName.setText(course.student_name);
        // The comment view is shown only when is_allow_comment is "1" and the course is not
        // one-to-one; every other combination hides it.
        if ("1".equals(course.is_allow_comment)) {
            if (isOtoLesson) {
                this.comment.setVisibility(View.GONE);
            } else {
                this.comment.setVisibility(View.VISIBLE);
            }
        } else {
            this.comment.setVisibility(View.GONE);
        }
        // is_enforce values "1", "2" and "3" select ongoing, stopped and finished; any other
        // value, including null, clears the status label.
        if ("1".equals(course.is_enforce)) {
            showOngoing(course);
        } else if ("2".equals(course.is_enforce)) {
            showStopped();
        } else if ("3".equals(course.is_enforce)) {
            showFinished();
        } else {
            showNoStatus();
        }
    }

    private void showOngoing(StudentCourseResponse.Result.CourseDetail course) {
        this.lessonStatus.setText("正常开课");
        // When next_lesson is null or its open_date is empty, the line reads none. Otherwise the
        // line joins the open date, the weekday name for week and the class time, separated by
        // spaces.
        if (course.next_lesson != null){
            if (TextUtils.isEmpty(course.next_lesson.open_date)) {
                this.nextLesson.setText("下节: 无");
            } else {
                String dateDisplay = course.next_lesson.open_date + " "
                        + ChineseNames.getWeekdayName(course.next_lesson.week, false) + " "
                        + course.next_lesson.class_time;
                this.nextLesson.setText("下节: " + dateDisplay);
            }
        } else {
            this.nextLesson.setText("下节: 无");
        }
    }

    private void showStopped() {
        this.lessonStatus.setText("已经停课");
        this.nextLesson.setText("下节: 已停课");
    }

    private void showFinished() {
        this.lessonStatus.setText("已经结课");
        this.nextLesson.setText("下节: 已结课");
    }

    private void showNoStatus() {
        this.lessonStatus.setText("");
        this.nextLesson.setText("下节: 无");
    }
}
