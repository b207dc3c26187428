/*
 * Loads the timetable of the parent in the current session and groups the courses into student id,
 * then open date, then course list, with an extra "all" entry that merges every student. After
 * each applied response it hands names and groups to the view and draws the calendar, marking the
 * days of the shown month that have courses for the selected student. fetchGeneration lets only
 * the latest fetch update the state. CountedText events from the event bus either trigger a reload
 * or clear the data and wait for reloadIfNeeded.
 */
package com.renteto.parents.jerryschool.ui.timetable.payment;

import android.support.annotation.NonNull;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.params.TimeTableParams;
import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.jerryschool.utils.LogUtils;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.response.callback.ErrorCallback;
import com.renteto.parents.jerryschool.event.CountedText;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.ui.timetable.view.TimeTableView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TimeTablePresenter extends UpgradePresenter<TimeTableView> {
    /**
     * The outer key is a student_id or "all"; the inner key is the course's open_date string,
     * matched in showDate as yyyy-MM-dd.
     */
    private Map<String, Map<String, ArrayList<TimeTableResponse.TimeTableCourse>>> coursesByStudent;
    /**
     * Keyed like coursesByStudent; the "all" key gets a fixed label, and every other student gets
     * the name of their first course.
     */
    private Map<String, String> studentNames;
    /**
     * Flat course list of the latest applied response; groupCourses rebuilds the maps from it.
     */
    private ArrayList<TimeTableResponse.TimeTableCourse> courses;
    /**
     * Starts as "all", so the merged calendar is shown until another student is chosen.
     */
    private String selectedStudentId;
    /**
     * True only after a response has been applied; while false, refresh starts a fetch.
     */
    private boolean loaded = false;
    private Date selectedDate = null;
    /**
     * Set on every CountedText event and consumed by reloadIfNeeded, which fetches only when it is
     * set.
     */
    private boolean needsReload;
    /**
     * Incremented for every fetch so that only the latest response is applied.
     */
    private int fetchGeneration = 0;

    public TimeTablePresenter() {
        courses = new ArrayList<>();
        studentNames = new HashMap<>();
        selectedStudentId = "all";
        needsReload = false;
    }

    /**
     * No-op once data is loaded; repeated calls during a fetch start new fetches, and only the
     * newest response is applied.
     */
    public void refresh() {
        if (!loaded) {
            getView().showLoading(R.string.toast_loading);
            fetchTimeTable();
        }
    }

    private void fetchTimeTable() {
        loaded = false;
        // Old data is cleared before the request, so the maps are empty until the new response
        // arrives.
        clearData();
        final int generation = ++fetchGeneration;
        final TimeTableParams.Builder timeTableParamsBuilder = new TimeTableParams.Builder()
                .parentId(UserSession.getParentId());
        final TimeTableParams timeTableParams = timeTableParamsBuilder.builderWithDefaultMerchantId();
        addSubscription(ApiClient2.getTimeTable(timeTableParams).subscribe(new ErrorCallback<TimeTableResponse>() {
            @Override
            public void onSuccess(TimeTableResponse timeTableResponse) {
                // A response from an earlier fetch is superseded by the newer one.
                if (generation != fetchGeneration) {
                    return;
                }
                // A null result is taken as an empty list, so the view still gets the "all" entry
                // with no dates.
                if (timeTableResponse.result==null) {
                    courses.addAll(new ArrayList<TimeTableResponse.TimeTableCourse>());
                }else{
                courses.addAll(timeTableResponse.result);}
                // Grouping comes before pushToView, and loaded becomes true only after the view
                // has the new data.
                groupCourses();
                pushToView();
                loaded = true;
            }
        }));
    }

    private void clearData() {
        // coursesByStudent stays null until the first groupCourses, hence the null checks.
        if (courses != null) {
            courses.clear();
        }
        if (coursesByStudent != null) {
            coursesByStudent.clear();
        }
        if (studentNames != null) {
            studentNames.clear();
        }
    }

    private void pushToView() {
        getView().showCourses(studentNames, coursesByStudent);
        // After the groups are shown, the calendar is redrawn for the last shown date, or today if
        // none.
        refreshDate();
    }

    private void groupCourses() {
        if (coursesByStudent == null) {
            coursesByStudent = new HashMap<>();
        }
        // The map is empty only after clearData or on first use, so "all" is re-added on every
        // fetch.
        if (coursesByStudent.isEmpty()) {
            coursesByStudent.put("all", new HashMap<String, ArrayList<TimeTableResponse.TimeTableCourse>>());
            studentNames.put("all", "全部孩子课表");
        }
        // For example, courses c1 and c2 of student A and c3 of student B, all on the same
        // open_date, give A with that date holding c1 and c2, B with that date holding c3, and
        // "all" with that date holding c1, c2 and c3.
        for (TimeTableResponse.TimeTableCourse course : courses) {
            if (!coursesByStudent.containsKey(course.student_id)) {
                Map<String, ArrayList<TimeTableResponse.TimeTableCourse>> dateCourses = new HashMap<>();
                coursesByStudent.put(course.student_id, dateCourses);
            }
            if (!coursesByStudent.get(course.student_id).containsKey(course.open_date)) {
                ArrayList<TimeTableResponse.TimeTableCourse> list = new ArrayList<>();
                coursesByStudent.get(course.student_id).put(course.open_date, list);
            }
            coursesByStudent.get(course.student_id).get(course.open_date).add(course);
            if (!studentNames.containsKey(course.student_id)) {
                studentNames.put(course.student_id, course.name);
            }
            if (!coursesByStudent.get("all").containsKey(course.open_date)) {
                coursesByStudent.get("all").put(course.open_date, new ArrayList<TimeTableResponse.TimeTableCourse>());
            }
            coursesByStudent.get("all").get(course.open_date).add(course);
        }
    }

    public void showDate(@NonNull Date date) {
        // Before the first grouping nothing is drawn, and the date is not remembered either.
        if (coursesByStudent == null || date == null) {
            return;
        }
        selectedDate = date;
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // An unknown student id yields null, and then no calendar update happens.
        final Map<String, ArrayList<TimeTableResponse.TimeTableCourse>> dateCourses = coursesByStudent.get(selectedStudentId);
        if (dateCourses != null) {
            final ArrayList<Calendar> ableCalendars = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Walks every day of the date's month (28 to 31 days, from getActualMaximum), changing
            // only the day of month on the reused calendar.
            for (int i = 1; i <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                calendar.set(Calendar.DAY_OF_MONTH, i);
                if (dateCourses.containsKey(formatDate(dateFormat, calendar))) {
                    // A clone is stored because the loop keeps changing the same calendar
                    // instance.
                    ableCalendars.add((Calendar) calendar.clone());
                }
            }
            if (isViewAttached()) {
                getView().showCalendar(date, ableCalendars);
            }
        }
    }

    private String formatDate(final SimpleDateFormat dateFormat, final Calendar calendar) {
        final Date date = calendar.getTime();
        final String dateStr = dateFormat.format(date);
        return dateStr;
    }

    /**
     * Does not redraw; the next showDate or refreshDate uses the new id.
     */
    public void setSelectedStudentId(String studentId) {
        this.selectedStudentId = studentId;
    }

    public void refreshDate() {
        if (selectedDate == null) {
            showDate(new Date());
        } else {
            showDate(selectedDate);
        }
    }

    @Override
    protected void loadConfig() {
        // Each CountedText event on the bus reaches this callback while the subscription lasts,
        // but it acts only when the view is attached.
        addSubscription(EventBus.toObservable(CountedText.class).subscribe(new ErrorCallback<CountedText>() {
            @Override
            public void onSuccess(CountedText bean) {
                if (isViewAttached()) {
                    // "tag" is the callback's own field, not this presenter's state
                    LogUtils.LogConfig.Logger.log(tag, bean.getText());
                    needsReload = true;
                    // A count of -1 clears the data and shows loading done without fetching;
                    // needsReload stays true, so a later reloadIfNeeded fetches.
                    if (bean.getCount() == -1) {
                        clearData();
                        resetLoaded();
                        getView().showLoadingDone();
                    } else {
                        reloadIfNeeded();
                    }
                }
            }
        }));
    }

    private void resetLoaded() {
        loaded = false;
    }

    /**
     * A fetch runs only when an event has set the flag, which is cleared first so one event leads
     * to one reload.
     */
    public void reloadIfNeeded() {
        if (needsReload) {
            needsReload = false;
            loaded = false;
            fetchTimeTable();
        }
    }
}
