/*
 * Keeps the set of days on which the server reports lessons, and marks those days in the month on
 * screen. loadOpenDates replaces that set and, if a view is still attached, redraws the month last
 * passed to showDate. showDate stores the month it draws, so a later reload redraws that same
 * month. loadTimeTable asks for one day's lessons and shows them only when the list is not empty.
 * Both requests send the parent id, and a child's id only when a child is given. Server days and
 * calendar cells are matched as dayFormat strings.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.TimeTableOpenDateParams;
import com.renteto.parents.api.params.TimeTableParams;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.TimeTableOpenDateResponse;
import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.api.callback.ErrorHandlingCallback;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.timetable.view.TimeTableView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The x timetable: the days that have lessons (of one child, or of all when the child is null),
 * marked month by month on the calendar, and the lessons of the chosen day.
 */
public class CalendarPresenter extends BasePresenter<TimeTableView> {
    /**
     * Server day strings and calendar cells are compared as text, so this pattern must match the
     * strings in the open-date list; the fifth day of a month, for example, ends in "-05",
     * zero-padded.
     */
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Holds the day strings that have lessons; each successful loadOpenDates replaces the whole
     * set, so switching child drops the previous child's days.
     */
    private final Set<String> openDates = new HashSet<>();
    /**
     * The month last drawn; it starts at the current date, so the first open-date answer marks the
     * current month.
     */
    private Date shownMonth = new Date();

    public void loadOpenDates(StudentsResponse.Student child) {
        TimeTableOpenDateParams.Builder builder = new TimeTableOpenDateParams.Builder().parentId(UserSession.getParentId());
        if (child != null) {
            builder.studentId(child.id);
        }
        addSubscription(ParentApi2.getTimeTableOpenDate(builder.builderWithDefaultMerchantId()).subscribe(new ErrorHandlingCallback<TimeTableOpenDateResponse>() {
            @Override
            public void onSuccess(TimeTableOpenDateResponse response) {
                // Cleared before adding so the set holds only the latest answer; a null result
                // leaves it empty and the calendar then shows no marks.
                openDates.clear();
                if (response.result != null) {
                    openDates.addAll(response.result);
                }
                // The answer can arrive after the view has detached, and showDate calls getView
                // without checking.
                if (isViewAttached()) {
                    showDate(shownMonth);
                }
            }
        }));
    }

    public void loadTimeTable(StudentsResponse.Student child, Date date) {
        // getView is called here without a check, so a view must be attached when this method
        // runs.
        getView().showLoading();
        TimeTableParams.Builder builder = new TimeTableParams.Builder().parentId(UserSession.getParentId()).openDate(dayFormat.format(date));
        if (child != null) {
            builder.studentId(child.id);
        }
        addSubscription(ParentApi2.getTimeTable(builder.builderWithDefaultMerchantId()).subscribe(new ErrorHandlingCallback<TimeTableResponse>() {
            @Override
            public void onSuccess(TimeTableResponse response) {
                // A day without lessons keeps the tip shown by showLoading.
                if (isViewAttached() && response.result != null && !response.result.isEmpty()) {
                    getView().showCourses(response.result);
                }
            }
        }));
    }

    /**
     * Marks the days of the given date's month that have lessons.
     */
    public void showDate(Date date) {
        // Stored first so that a later loadOpenDates answer redraws this month.
        shownMonth = date;
        ArrayList<Calendar> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum gives the real length of this month (28 to 31), so no day of the next
        // month is tested; setting DAY_OF_MONTH walks the same calendar from day 1 upward.
        for (int i = 1; i <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i);
            if (openDates.contains(dayFormat.format(calendar.getTime()))) {
                // Cloned because the loop keeps moving calendar; adding calendar itself would
                // leave every entry on the month's last day.
                days.add((Calendar) calendar.clone());
            }
        }
        getView().showCalendar(date, days);
    }
}
