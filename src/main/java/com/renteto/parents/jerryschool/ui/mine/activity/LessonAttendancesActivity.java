/*
 * Shows attendance entries for one lesson. onViewCreated reads the AttendanceRecord passed in the
 * intent under "lesson" and asks AttendancePresenter to load it. The presenter reports back
 * through showCourseOrder, which fills the list. The extra must be put in as a Serializable of
 * that type, or the cast throws.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.widget.ListView;

import butterknife.Bind;

import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.LessonResult;
import com.renteto.parents.jerryschool.api.result.PageResult;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.AttendancePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.CourseOrderView;
import com.renteto.parents.jerryschool.ui.mine.widget.adapter.OrderLessonAdapter;

public class LessonAttendancesActivity extends BaseActivity implements CourseOrderView {

    @Bind(R.id.attendancesList)
    ListView attendancesList;

    @Override
    protected BasePresenter createPresenterInstance() {
        return createAttendancePresenter();
    }

    /**
     * A protected factory; onViewCreated casts _presenter to AttendancePresenter, so any override
     * must return one.
     */
    protected AttendancePresenter createAttendancePresenter() {
        return new AttendancePresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_attendances;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // getSerializableExtra returns null when no "lesson" extra is present, and that null goes
        // to the presenter unchanged.
        LessonResult.Data.AttendanceRecord record = (LessonResult.Data.AttendanceRecord) getIntent().getSerializableExtra("lesson");
        ((AttendancePresenter) _presenter).loadAttendances(record);
    }

    @Override
    public void showCourseOrder(PageResult.Page courseOrder) {
        // Sets a new OrderLessonAdapter on each call, built from the page's items with an empty
        // string as its second argument.
        attendancesList.setAdapter(new OrderLessonAdapter(courseOrder.getItems(), ""));
    }
}
