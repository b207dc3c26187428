/*
 * Callbacks beyond CommentSuccessView that TimeTablePresenter drives: grouped courses with student
 * names, the calendar of a month, and loading done.
 */
package com.renteto.parents.jerryschool.ui.timetable.view;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public interface TimeTableView extends CommentSuccessView {
    void showCourses(Map<String, String> studentNames, Map<String, Map<String, ArrayList<TimeTableResponse.TimeTableCourse>>> coursesByStudent);

    /**
     * In TimeTablePresenter, ableCalendars holds one Calendar for each day in date's month that
     * has courses for the selected student.
     */
    void showCalendar(Date date, ArrayList<Calendar> ableCalendars);

    void showLoadingDone();
}
