/*
 * Fragment that shows a month calendar above a tabbed pager of timetables, with TimeTablePresenter
 * filling both. The presenter calls showCourses with tab names and per-tab course maps, and calls
 * showCalendar with the course dates. Picking a date stores it in SelectedDateManager and posts a
 * DateHolder event. Switching tabs asks the presenter to show and refresh that tab's date, and the
 * previous and next buttons page the calendar. The dataLoaded flag gates loading: onResume loads
 * once when logged in and shows a login panel otherwise, while showLoadingDone clears the views
 * and resets the flag.
 */
package com.renteto.parents.jerryschool.ui.timetable.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.aft.tools.Screen;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.event.DateHolder;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.ui.main.Refreshable;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.jerryschool.ui.timetable.SelectedDateManager;
import com.renteto.parents.jerryschool.ui.timetable.adapter.TimeTablePagerAdapter;
import com.renteto.parents.jerryschool.ui.timetable.view.TimeTableView;
import com.renteto.parents.jerryschool.ui.timetable.payment.TimeTablePresenter;
import com.renteto.parents.jerryschool.ui.timetable.widget.CalendarContainer;
import com.renteto.parents.jerryschool.utils.AppConstants;
import com.renteto.parents.jerryschool.widget.squareup.timessquare.CalendarRowView;
import com.renteto.parents.jerryschool.widget.squareup.timessquare.DayCellTag;
import com.calendar.custom.ScrollableLayout;
import com.nineoldandroids.view.ViewHelper;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class TimeTableFragment extends BaseMvpFragment implements Refreshable, TimeTableView {
    public static final String TAG = TimeTableFragment.class.getSimpleName();
    @Bind(R.id.calendarContainer)
    CalendarContainer calendarContainer;
    @Bind(R.id.timeTablesPager)
    ViewPager timeTablesPager;
    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    @Bind(R.id.login)
    TextView login;
    @Bind(R.id.loginPanel)
    LinearLayout loginPanel;
    @Bind(R.id.timeTablesContainer)
    LinearLayout timeTablesContainer;
    @Bind(R.id.weeks)
    CalendarRowView weeks;
    @Bind(R.id.currentDate)
    TextView currentDate;
    @Bind(R.id.scroller)
    ScrollableLayout scroller;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;
    private IndicatorViewPager indicatorPager;
    private TimeTablePagerAdapter pagerAdapter;
    /**
     * True once a load has been requested while logged in. It stops onResume from reloading on
     * every return, and showLoadingDone resets it.
     */
    private boolean dataLoaded = false;
    /**
     * Row index of the last tapped day cell, starting at 1. It sets the factor that shifts the
     * calendar while the content scrolls.
     */
    private int selectedRow = 1;

    /**
     * The base class keeps this as presenter. Every later use casts it to TimeTablePresenter,
     * which holds because newPresenter is typed to return one.
     */
    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    /**
     * Subclasses can override this to supply another TimeTablePresenter.
     */
    protected TimeTablePresenter newPresenter() {
        return new TimeTablePresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_timetable;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calendar, indicator and listener setup needs the bound views, so it runs only once the
        // view exists.
        initCalendar();
    }

    @Override
    public void setStatusBarColor() {
        // Guarded because refresh can be called when no view is bound and the placeholder is still
        // null.
        if (statusBarPlaceHolder != null)
            statusBarPlaceHolder.setBackgroundColor(AppConstants.primaryColor);
    }

    @Override
    public void refresh() {
        setStatusBarColor();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when nothing has been loaded yet. After a load starts, coming back to this
        // screen does not reload until showLoadingDone clears the flag.
        if (!dataLoaded) {
            if (UserSession.isLoggedIn()) {
                loginPanel.setVisibility(View.GONE);
                timeTablesContainer.setVisibility(View.VISIBLE);
                ((TimeTablePresenter) presenter).refresh();
                dataLoaded = true;
            } else {
                // Underlines the login text so it reads as a link.
                login.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                loginPanel.setVisibility(View.VISIBLE);
                timeTablesContainer.setVisibility(View.GONE);
                // With the timetables hidden there is nothing for the scroll layout to track, so
                // its current scrollable view and container are cleared.
                scroller.getHelper().setCurrentScrollableView(null);
                scroller.getHelper().setCurrentScrollableContainer(null);
            }
        }
    }

    private void initCalendar() {
        weeks.setIsHeaderRow(true);
        SimpleDateFormat dayNameFormat = new SimpleDateFormat(getContext().getString(R.string.day_name_format), Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // The header starts with today's date. It is replaced whenever the calendar reports a page
        // change.
        currentDate.setText(CalendarContainer.TITLE_DATE_FORMAT.format(calendar.getTime()));
        // Header cells are filled with day names from the default locale, starting at that
        // locale's first day of the week.
        int firstDayOfWeek = calendar.getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek + i);
            ((TextView) weeks.getChildAt(i)).setText(dayNameFormat.format(calendar.getTime()));
        }
        scroller.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // The calendar moves up slower the lower the selected week row is
                int translationY = (int) (currentY * (float) ((5 - selectedRow) * 0.2));
                // For example, with selectedRow 1 and currentY 100 the factor is (5 - 1) * 0.2 =
                // 0.8, giving a translation of 80. Row 5 gives a factor of 0, so the calendar
                // stays put.
                ViewHelper.setTranslationY(calendarContainer, translationY);
                Log.i(TAG, String.format("currentY:%s,maxY/5:%s,translateY:%s", currentY, maxY / 5, translationY));
            }
        });
        indicator.setScrollBar(new ColorBar(getActivity(), Color.parseColor("#ca2729"), 5));
        // Keeps two pages on each side of the current one alive, so nearby tabs are not recreated
        // on a swipe.
        timeTablesPager.setOffscreenPageLimit(2);
        indicatorPager = new IndicatorViewPager(indicator, timeTablesPager);
        // Tab titles change between themeColor and color333333 as pages move.
        indicatorPager.setIndicatorOnTransitionListener(new OnTransitionTextListener() {}.setColorId(getActivity(), R.color.themeColor, R.color.color333333));
        indicatorPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // Points the scroll layout at the newly shown tab's scrollable content, then has
                // the presenter show and refresh that tab's date.
                scroller.getHelper().setCurrentScrollableContainer(pagerAdapter.getScrollableContainer(currentItem));
                ((TimeTablePresenter) presenter).showDate(pagerAdapter.getDate(currentItem));
                ((TimeTablePresenter) presenter).refreshDate();
            }
        });
        // Selecting a page on the pager also calls showDate and refreshDate with that page's date.
        timeTablesPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((TimeTablePresenter) presenter).showDate(pagerAdapter.getDate(position));
                ((TimeTablePresenter) presenter).refreshDate();
            }
        });
        calendarContainer.setDateSelectedDelegate(new CalendarContainer.DateSelectedDelegate() {
            @Override
            public void onDateSelected(View view, Date date) {
                Log.i(TAG, new SimpleDateFormat("yyyy年MM月dd日").format(date));
                // Only cells tagged with a DayCellTag carry a row index; other views leave
                // selectedRow unchanged.
                if (view.getTag() instanceof DayCellTag) {
                    DayCellTag cellTag = (DayCellTag) view.getTag();
                    selectedRow = cellTag.getRowIndex();
                    Log.i(TAG, cellTag.toString());
                }
                // The date is stored in the shared SelectedDateManager and posted as a DateHolder
                // event for other subscribers.
                SelectedDateManager.getInstance().setSelectedDate(date);
                EventBus.post(new DateHolder(date));
            }
        });
        // Picking a month only asks the presenter to show that month. It neither stores a selected
        // date nor posts an event.
        calendarContainer.setMonthSelectedDelegate(new CalendarContainer.MonthSelectedDelegate() {
            @Override
            public void onMonthSelected(Date date) {
                Log.i(TAG, new SimpleDateFormat("yyyy年MM月").format(date));
                ((TimeTablePresenter) presenter).showDate(date);
            }
        });
        calendarContainer.setOnPageChangeListener(new CalendarContainer.PageChangeDelegate() {
            @Override
            public void onPageChanged(String subTitle) {
                // The subtitle reported for the calendar's new page replaces the header text set
                // in initCalendar.
                currentDate.setText(subTitle);
            }
        });
    }

    @Override
    public void showCourses(Map<String, String> tabNames, Map<String, Map<String, ArrayList<TimeTableResponse.TimeTableCourse>>> timeTables) {
        // Up to three tabs take a third of the screen each; for example, 2 tabs on a 1080-pixel
        // screen give 1080 * 2 / 3 = 720. More than three tabs use the full width.
        updateIndicatorWidth(tabNames.size());
        // The adapter is built once and then updated in place, so later calls keep the same
        // adapter attached to indicatorPager.
        if (pagerAdapter == null) {
            pagerAdapter = new TimeTablePagerAdapter(getChildFragmentManager(), tabNames, timeTables);
            indicatorPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.updateData(tabNames, timeTables);
        }
    }

    private void updateIndicatorWidth(int count) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        // Multiplying before dividing keeps integer precision: 1080 * 1 / 3 gives 360, instead of
        // 1080 * (1 / 3), which would give 0.
        layoutParams.width = count > 3 ? Screen.getWidth(getActivity()) : Screen.getWidth(getActivity()) * count / 3;
        indicator.setLayoutParams(layoutParams);
    }

    @Override
    public void showCalendar(Date date, ArrayList<Calendar> calendars) {
        // Passes the presenter's date and course calendars straight to the calendar view.
        calendarContainer.setCourseDates(date, calendars);
    }

    @OnClick(R.id.login)
    public void onClick() {
        // Opens the login screen from this fragment with no extra argument.
        LoginActivity.start(this, null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists only the hint is recorded. Once the view exists, it is hidden
        // while not visible to the user. When it becomes visible after an earlier load, the
        // presenter refreshes it.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser && dataLoaded) {
                ((TimeTablePresenter) presenter).refresh();
            }
        }
    }

    @Override
    public void showLoadingDone() {
        // Resets the loaded state so the next onResume loads again. It empties the calendar and,
        // if it has been created, the pager adapter.
        dataLoaded = false;
        calendarContainer.clear();
        if (pagerAdapter != null) {
            pagerAdapter.clearData();
        }
    }

    @OnClick({R.id.prevPage, R.id.nextPage})
    public void onClick(View view) {
        // There is no default branch, so clicks from any other id do nothing.
        switch (view.getId()) {
            case R.id.prevPage:
                calendarContainer.previousPage();
                break;
            case R.id.nextPage:
                calendarContainer.nextPage();
                break;
        }
    }
}
