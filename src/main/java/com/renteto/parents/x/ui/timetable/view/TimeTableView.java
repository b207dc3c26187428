/*
 * Callbacks for a timetable screen: draw the calendar from a first day and a list of dates, show
 * the courses, or show empty and loading states.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public interface TimeTableView extends BaseView{
    void showCalendar(Date firstDay, ArrayList<Calendar> dateList);

    void showCourses(List<TimeTableResponse.ResultBean.TimeTableCourse> courses);

    void showEmpty();

    void showLoading();
}
