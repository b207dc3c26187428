/*
 * Declares the display callbacks a timetable screen implements: loading, refresh and submit-button
 * state, error and plain messages, year options, a course grid built from selections plus header
 * labels, and the chosen date and time.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.x.ui.timetable.entity.CourseSelection;

import java.util.List;

/**
 * 课程表
 */
public interface TimetableView {

    void showLoading();

    void showCourseInfo(int index, String classTime, double subtotal);

    void showError(String message);

    void showOptions(List<String> years);

    void showTimetable(List<CourseSelection> datas,List<String> headers);

    void setRefreshing(boolean isRefreshing);

    void showMessage(String message);

    void setSubmitEnabled(boolean isEnabled);

    void showDate(String date);

    void showTime(String time);
}
