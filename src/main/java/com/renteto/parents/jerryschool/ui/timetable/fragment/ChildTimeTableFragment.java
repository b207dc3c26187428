/*
 * Shows the courses of one day from a map of date string to course list that arrives in the
 * fragment arguments. The day comes from showSelectedDate, or from the shared SelectedDateManager
 * when none has been pushed yet, and is formatted as yyyy-MM-dd to look up the map. refreshList
 * either fills the RecyclerView through a single reused adapter or shows a no-timetable tip.
 * viewReady keeps refreshes from touching views before initViews has run or after onHide.
 */
package com.renteto.parents.jerryschool.ui.timetable.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.upgrade.BaseFragment;
import com.renteto.parents.jerryschool.ui.timetable.SelectedDateManager;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.jerryschool.ui.timetable.adapter.TimeTableAdapter;
import com.renteto.parents.jerryschool.ui.timetable.adapter.TimeTablePagerAdapter;
import com.renteto.parents.jerryschool.ui.timetable.payment.TimetableEventPresenter;
import com.renteto.parents.jerryschool.ui.timetable.view.DateSelectView;
import com.calendar.custom.CalendarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ChildTimeTableFragment extends BaseFragment implements DateSelectView, CalendarLayout.ScrollableChild {

    @Bind(R.id.noTimeTableTip) TextView noTimeTableTip;
    @Bind(R.id.swipe_target) RecyclerView swipeTarget;

    private TimeTableAdapter adapter;
    /**
     * Keys are yyyy-MM-dd strings, so they must match the pattern in dateFormat for any lookup to
     * succeed.
     */
    private Map<String, ArrayList<TimeTableResponse.TimeTableCourse>> coursesByDate;
    /**
     * Stays null until showSelectedDate sets it or currentDateKey copies the shared selection into
     * it.
     */
    private Date selectedDate = null;
    /**
     * True only from the end of initViews until onHide; while false, showSelectedDate just records
     * the date and the next initViews draws it.
     */
    private boolean viewReady = false;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected BasePresenter2 createPresenter() {
        return createTimeTablePresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments must carry a CoursesWrapper under CHILD_TIME_TABLE; a null course map becomes
        // an empty one, so every lookup then shows the empty tip.
        coursesByDate = ((TimeTablePagerAdapter.CoursesWrapper) getArguments().getSerializable("CHILD_TIME_TABLE")).getCourses();
        if (coursesByDate == null) {
            coursesByDate = new HashMap<>();
        }
        presenter = new TimetableEventPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_childtimetable;
    }

    protected TimetableEventPresenter createTimeTablePresenter() {
        return new TimetableEventPresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The layout manager is set before refreshList, which may attach the adapter.
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        refreshList();
        // Set only after the first refresh, so a date pushed before the views exist is recorded
        // and not drawn early.
        viewReady = true;
    }

    private void refreshList() {
        // A missing key and an empty list are treated alike: the list is hidden and the tip shown.
        final ArrayList<TimeTableResponse.TimeTableCourse> courses = coursesByDate.get(currentDateKey());
        if (courses == null || courses.size() == 0) {
            swipeTarget.setVisibility(View.GONE);
            noTimeTableTip.setVisibility(View.VISIBLE);
        } else {
            noTimeTableTip.setVisibility(View.GONE);
            swipeTarget.setVisibility(View.VISIBLE);
            // The adapter is created once and reused; later dates only swap its data through
            // setCourses.
            if (adapter == null) {
                adapter = new TimeTableAdapter(courses);
                adapter.setOnItemClickListener(new TimeTableAdapter.OnTimeTableItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position, long itemId) {
                        // The course is read from the adapter at click time, so it reflects the
                        // list of the date shown at that moment.
                        final TimeTableResponse.TimeTableCourse course = adapter.getCourse(position);
                        CourseDetailsActivity.start(ChildTimeTableFragment.this, course.goods_id);
                    }
                });
            } else {
                adapter.setCourses(courses);
            }
            // The adapter is attached only once, so later refreshes do not reset it on the
            // RecyclerView.
            if (swipeTarget.getAdapter() == null) {
                swipeTarget.setAdapter(adapter);
            }
        }
    }

    @Override
    public void showSelectedDate(Date date) {
        // Stored even when the view is not ready, so the refresh in initViews uses it.
        selectedDate = date;
        if (viewReady) {
            refreshList();
        }
    }

    private String currentDateKey() {
        if (selectedDate == null) {
            // The shared selection is copied here once; later changes in SelectedDateManager are
            // not seen until showSelectedDate sets a new date.
            selectedDate = SelectedDateManager.getInstance().getSelectedDate();
        }
        return dateFormat.format(selectedDate);
    }

    @Override
    public View getScrollableView() {
        // Hands the course list to CalendarLayout as the scrollable child it works with.
        return swipeTarget;
    }

    @Override
    public void onHide() {
        super.onHide();
        // After this, dates pushed in are only recorded until initViews runs again.
        viewReady = false;
    }
}
