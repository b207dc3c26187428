/*
 * Shows the courses for one selected date, taken from a course map keyed by date that comes in the
 * fragment arguments. onAttach reads the map, and initData sets up the list and draws it once.
 * showSelectedDate redraws only while isReady is true, which lasts from the end of initData until
 * onHidden. Each refresh formats the selected date as yyyy-MM-dd and looks up that day's list. It
 * then shows either the empty tip or one reused CourseListAdapter, whose item clicks open the
 * course details screen by goods_id.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpBundleFragment;
import com.renteto.parents.jerryschool.ui.timetable.SelectedDateManager;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.ui.timetable.adapter.CourseListAdapter;
import com.renteto.parents.x.ui.timetable.adapter.TimeTableAdapter;
import com.renteto.parents.x.ui.timetable.presenter.ChildSwitchPresenter;
import com.renteto.parents.x.ui.timetable.view.SelectedDateView;
import com.calendar.custom.CalendarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 展示选中日期的课程表
 */
public class ChildTimeTableFragment extends BaseMvpBundleFragment implements SelectedDateView, CalendarLayout.ScrollableChild {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.noTimeTableTip)
    TextView noTimeTableTip;

    @Override
    protected BasePresenter createPresenter() {
        return createTimeTablePresenter();
    }

    /**
     * Keys must match the yyyy-MM-dd text built by getSelectedDateKey, with zero-padded month and
     * day, or a lookup finds nothing and the empty tip shows.
     */
    private Map<String, ArrayList<TimeTableResponse.ResultBean.TimeTableCourse>> courseMap;
    private Date selectedDate = null;
    /**
     * Guards refreshList so it never touches views before initData has run; onHidden sets it back
     * to false.
     */
    private boolean isReady = false;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The arguments must hold a TimeTableAdapter.CourseWrapper under CHILD_TIME_TABLE. A
        // missing bundle or entry throws here, while a wrapper whose map is null falls back to the
        // empty map on the next line.
        courseMap = ((TimeTableAdapter.CourseWrapper) getArguments().getSerializable("CHILD_TIME_TABLE")).getCourses();
        if (courseMap == null) courseMap = new HashMap<>();
        presenter = new ChildSwitchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_childtimetable;
    }

    protected ChildSwitchPresenter createTimeTablePresenter() {
        return new ChildSwitchPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        refreshList();
        // Set only after the first draw. A date that arrives earlier is just stored, and the
        // refreshList call above picks it up.
        isReady = true;
    }

    private CourseListAdapter adapter;

    private void refreshList() {
        ArrayList<TimeTableResponse.ResultBean.TimeTableCourse> list = courseMap.get(getSelectedDateKey());
        // A missing key and an empty list are handled alike: the list hides and the no-timetable
        // tip shows.
        if (list == null || list.size() == 0) {
            swipeTarget.setVisibility(View.GONE);
            noTimeTableTip.setVisibility(View.VISIBLE);
        } else {
            noTimeTableTip.setVisibility(View.GONE);
            swipeTarget.setVisibility(View.VISIBLE);
            // The adapter and its click listener are made once. Later days swap their data in
            // through setCourses, so the listener and the RecyclerView binding are kept.
            if (adapter == null) {
                adapter = new CourseListAdapter(list);
                adapter.setOnItemClickListener(new CourseListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, long id) {
                        // Position is resolved against the adapter's current list, so after a date
                        // change it returns the course of the day on screen.
                        TimeTableResponse.ResultBean.TimeTableCourse course = adapter.getCourse(position);
                        CourseDetailsActivity.start(ChildTimeTableFragment.this, course.goods_id);
                    }
                });
            } else {
                adapter.setCourses(list);
            }
            // Attaches the adapter only once, on the first day that has courses; empty days before
            // that leave the RecyclerView without an adapter.
            if (swipeTarget.getAdapter() == null) swipeTarget.setAdapter(adapter);
        }
    }

    @Override
    public void showSelectedDate(Date date) {
        this.selectedDate = date;
        // While isReady is false the new date is only stored; getSelectedDateKey uses it at the
        // next refreshList.
        if (isReady) refreshList();
    }

    private String getSelectedDateKey() {
        // If no date was pushed yet, it takes the date held by the shared SelectedDateManager and
        // keeps it, so later lookups use the same day until showSelectedDate changes it.
        if (selectedDate == null) selectedDate = SelectedDateManager.getInstance().getSelectedDate();
        return dateFormat.format(selectedDate);
    }

    @Override
    public View getScrollableView() {
        // Hands the course list to CalendarLayout as the scrollable child it coordinates with.
        return swipeTarget;
    }

    @Override
    public void onHidden() {
        super.onHidden();
        // From here on, date changes only update selectedDate, and the list is not redrawn until
        // initData sets the flag again.
        isReady=false;
    }
}
