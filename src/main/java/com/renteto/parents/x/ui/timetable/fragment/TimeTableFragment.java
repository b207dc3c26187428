/*
 * Shows a parent's course timetable under a month calendar when a user session exists, and a login
 * panel when it does not. onResume, setUserVisibleHint, calendar date taps and the child picker's
 * result each ask the CalendarPresenter for open dates and for the timetable of the selected child
 * and date. The TimeTableView methods (showCalendar, showCourses, showLoading, showEmpty) are
 * where results reach the views. The fields selectedChild, selectedDate and selectedWeekRow are
 * shared between these request paths and the scroll listener that slides the calendar.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.app.business.students.ui.MyChildrenGhostActivity;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.ui.callback.ActionListener;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.ui.timetable.adapter.ExpandableChildTimeTableAdapter;
import com.renteto.parents.x.ui.timetable.presenter.CalendarPresenter;
import com.renteto.parents.x.ui.timetable.view.TimeTableView;
import com.renteto.parents.jerryschool.ui.timetable.widget.CalendarContainer;
import com.calendar.custom.CalendarLayout;
import com.calendar.custom.ScrollableLayout;
import com.renteto.parents.jerryschool.widget.squareup.timessquare.DayCellTag;
import com.renteto.parents.jerryschool.widget.squareup.timessquare.CalendarRowView;
import com.jakewharton.rxbinding.view.RxView;
import com.nineoldandroids.view.ViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

public class TimeTableFragment extends BaseMvpFragment implements ActionListener, TimeTableView, CalendarLayout.ScrollableChild {
    public static final String TAG = TimeTableFragment.class.getSimpleName();

    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;

    @Bind(R.id.loginPanel)
    LinearLayout loginPanel;
    @Bind(R.id.register)
    TextView register;
    @Bind(R.id.login)
    TextView login;
    @Bind(R.id.childSelector)
    View childSelector;
    @Bind(R.id.weeks)
    CalendarRowView weeks;
    @Bind(R.id.calendarContainer)
    CalendarContainer calendarContainer;
    @Bind(R.id.timeTablesContainer)
    FrameLayout timeTablesContainer;

    @Bind(R.id.childTimeTable)
    ExpandableListView childTimeTable;
    @Bind(R.id.noTimeTableTip)
    TextView noTimeTableTip;
    @Bind(R.id.currentDate)
    TextView currentDate;
    @Bind(R.id.currentChild)
    TextView currentChild;
    @Bind(R.id.scroller)
    ScrollableLayout scroller;

    private ExpandableChildTimeTableAdapter adapter;
    /**
     * Stays false until the first setUserVisibleHint call, so that first call never loads and the
     * initial load is left to onResume.
     */
    private boolean userVisibleHintSet = false;
    /**
     * Makes onResume load only once per logged-in stretch; the logged-out branch resets it so the
     * next login loads again.
     */
    private boolean timeTableRequested = false;
    /**
     * Null stands for all children, as updateCurrentChildText shows, and is passed to the
     * presenter as is.
     */
    private StudentsResponse.Student selectedChild;
    /**
     * Row of the calendar grid holding the selected day; it drives the scroll translation and is
     * set to today's row once the setup pass ends.
     */
    private int selectedWeekRow = 0;
    private Date selectedDate = new Date();

    @Override
    protected BasePresenter createPresenter() {
        return newTimeTablePresenter();
    }

    /**
     * Protected factory so a subclass can supply another presenter; every cast to
     * CalendarPresenter in this class depends on it returning that type.
     */
    protected CalendarPresenter newTimeTablePresenter() {
        return new CalendarPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_timetable;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onAction() {
        // onAction may arrive before the views are bound, hence the null check.
        if (statusBarPlaceHolder != null) {
            statusBarPlaceHolder.setBackgroundColor(com.renteto.parents.jerryschool.utils.StatusBarUtils.statusBarColor);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        boolean loggedIn = UserSession.isLoggedIn();
        if (loggedIn) {
            loginPanel.setVisibility(View.GONE);
            childSelector.setVisibility(View.VISIBLE);
            timeTablesContainer.setVisibility(View.VISIBLE);
            updateCurrentChildText();
            if (!timeTableRequested) {
                timeTableRequested = true;
                // 取开课日期
                ((CalendarPresenter) presenter).loadOpenDates(selectedChild);
                // 取课程排期
                ((CalendarPresenter) presenter).loadTimeTable(selectedChild, selectedDate);
            }
        } else {
            showLoggedOut();
            // 重置
            selectedChild = null;
            // With the child and the flag cleared, the first resume after a new login loads both
            // requests for all children.
            timeTableRequested = false;

        }
    }

    /**
     * Passing null to showCourses still makes the list visible, but the panel holding it is
     * hidden; showEmpty then clears the calendar marks.
     */
    public void showLoggedOut() {
        loginPanel.setVisibility(View.VISIBLE);
        childSelector.setVisibility(View.GONE);
        timeTablesContainer.setVisibility(View.GONE);
        showCourses(null);
        showEmpty();
    }

    private void initViews() {
        weeks.setIsHeaderRow(true);
        SimpleDateFormat format = new SimpleDateFormat(getContext().getString(R.string.day_name_format), Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        currentDate.setText(CalendarContainer.TITLE_DATE_FORMAT.format(cal.getTime()));
        int firstDayOfWeek = cal.getFirstDayOfWeek();
        // Expects the header row to have at least seven TextView children.
        for (int i = 0; i < 7; i++) {
            // Calendar is lenient by default, so a value past SATURDAY rolls into the next week;
            // with Monday first, i gives 2 to 8 and 8 lands on a Sunday, so the headers read
            // Monday to Sunday.
            cal.set(Calendar.DAY_OF_WEEK, firstDayOfWeek + i);
            ((TextView) weeks.getChildAt(i)).setText(format.format(cal.getTime()));
        }
        // Keeps the calendar partly in view while the course list scrolls up.
        scroller.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // 日历随滚动平移，选中的行越靠下平移越少
                int translateY = (int) (currentY * (float) ((5 - selectedWeekRow) * 0.2));
                // Factor is (5 - row) * 0.2: with row 2 and currentY 100, translateY is 100 * 0.6
                // = 60; with row 5 it is 0 and the calendar stays put.
                ViewHelper.setTranslationY(calendarContainer, translateY);
                Log.i(TAG, String.format("currentY:%s,maxY/5:%s,translateY:%s", currentY, maxY / 5, translateY));
            }
        });
        // Hands the ScrollableLayout this fragment, whose getScrollableView returns the course
        // list.
        scroller.getHelper().setCurrentScrollableContainer(this);

        calendarContainer.setDateSelectedDelegate(new CalendarContainer.DateSelectedDelegate() {
            @Override
            public void onDateSelected(View dateView, Date selectedDate) {
                Log.i(TAG, new SimpleDateFormat("yyyy年MM月dd日").format(selectedDate));
                // Only views tagged with a DayCellTag update the row; otherwise the previous row
                // is kept.
                if (dateView.getTag() instanceof DayCellTag) {
                    DayCellTag rowTag = (DayCellTag) dateView.getTag();
                    selectedWeekRow = rowTag.getRowIndex();
                    Log.i(TAG, rowTag.toString());
                }
                // Stored before the request so later reloads on resume, visibility or child change
                // use the same date.
                TimeTableFragment.this.selectedDate = selectedDate;

                // When logged out the date is still remembered, but nothing is requested.
                if (UserSession.isLoggedIn()) {
                    // 取课程排期
                    ((CalendarPresenter) presenter).loadTimeTable(selectedChild, selectedDate);
                }
            }
        });
        calendarContainer.setMonthSelectedDelegate(new CalendarContainer.MonthSelectedDelegate() {
            @Override
            public void onMonthSelected(Date selectedDate) {
                Log.i(TAG, new SimpleDateFormat("yyyy年MM月").format(selectedDate));
                if (UserSession.isLoggedIn()) {
                    // 加载这个月的日期
                    ((CalendarPresenter) presenter).showDate(selectedDate);
                }
            }
        });
        calendarContainer.setOnPageChangeListener(new CalendarContainer.PageChangeDelegate() {
            @Override
            public void onPageChanged(String formatted) {
                currentDate.setText(formatted);
            }
        });
        // Opens the child picker with the current child; the choice returns through
        // onActivityResult.
        addSubscription(RxView.clicks(childSelector).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyChildrenGhostActivity.startFromFragment(TimeTableFragment.this, true, selectedChild);
            }
        }));
        // Posting defers reading today's row until the queued message runs after this setup pass.
        calendarContainer.post(new Runnable() {
            @Override
            public void run() {
                selectedWeekRow = calendarContainer.getTodayRow();
            }
        });
    }

    /**
     * The list is always made visible here. The first call builds the adapter and its click
     * listener; later calls swap the data and collapse every group so no expansion from the old
     * data remains.
     */
    @Override
    public void showCourses(List<TimeTableResponse.ResultBean.TimeTableCourse> courses) {
        childTimeTable.setVisibility(View.VISIBLE);
        noTimeTableTip.setVisibility(View.GONE);
        if (adapter == null) {
            adapter = new ExpandableChildTimeTableAdapter(courses).setOnCourseClickListener(new ExpandableChildTimeTableAdapter.OnCourseClickListener() {
                @Override
                public void onCourseClick(TimeTableResponse.ResultBean.TimeTableCourse course) {
                    CourseDetailsActivity.start(TimeTableFragment.this, course.goods_id);
                }
            });
            childTimeTable.setAdapter(adapter);
        } else {
            adapter.setCourses(courses);
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                childTimeTable.collapseGroup(i);
            }
        }
    }

    /**
     * Hides the list and shows the tip view in its place.
     */
    @Override
    public void showLoading() {
        childTimeTable.setVisibility(View.GONE);
        noTimeTableTip.setVisibility(View.VISIBLE);
    }

    @Override
    public View getScrollableView() {
        return childTimeTable;
    }

    @Override
    public void showCalendar(Date holidayStart, ArrayList<Calendar> dates) {
        calendarContainer.setCourseDates(holidayStart, dates);
    }


    /**
     * Hides the whole view while invisible. It reloads only when becoming visible after an earlier
     * call, and only for a logged-in user. The flag is set even when no view exists yet.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser && userVisibleHintSet) {
                if (UserSession.isLoggedIn()) {
                    // 取开课日期
                    ((CalendarPresenter) presenter).loadOpenDates(selectedChild);
                    // 取课程排期
                    ((CalendarPresenter) presenter).loadTimeTable(selectedChild, selectedDate);
                }
            }
        }
        userVisibleHintSet = true;
    }

    @Override
    public void showEmpty() {
        calendarContainer.clear();
    }

    @OnClick({R.id.prevPage, R.id.nextPage, R.id.login, R.id.register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                // The JiaYi environment uses the password login screen; every other environment
                // uses LoginActivity.
                switch (AppConfig.environment) {
                    case JiaYi:
                        PwdLoginActivity.start(this, null);
                        break;
                    case Jerry:
                    case TengFei:
                        LoginActivity.start(this, null);
                        break;
                    default:
                        LoginActivity.start(this, null);
                        break;
                }
                break;
            case R.id.prevPage:
                calendarContainer.previousPage();
                break;
            case R.id.nextPage:
                calendarContainer.nextPage();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair is handled.
        if (requestCode == 33 && resultCode == 34) {
            if (data != null) {
                StudentsResponse.Student s = data.getParcelableExtra("SELECTED_CHILD");
                // Reloads when the choice differs from the current one: a null choice (all
                // children) or no current child always reloads, otherwise ids are compared, and
                // picking the same child again does nothing.
                if (s == null || selectedChild == null || !s.id.equals(selectedChild.id)) {
                    selectedChild = s;

                    // 取开课日期
                    ((CalendarPresenter) presenter).loadOpenDates(selectedChild);
                    // 取课程排期
                    ((CalendarPresenter) presenter).loadTimeTable(selectedChild, selectedDate);
                }
            }
        }
    }

    /**
     * Only onResume calls this; a new child from onActivityResult is shown because Android
     * delivers the result before the fragment resumes.
     */
    private void updateCurrentChildText() {
        if (selectedChild == null) {
            currentChild.setText(R.string.text_all_children);
        } else {
            currentChild.setText(selectedChild.name);
        }
    }
}
