package com.renteto.parents.x.ui.timetable.adapter;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.jerryschool.ui.timetable.adapter.TimeTableAdapter;

import java.util.List;

/**
 * The x name of the day's course list adapter (jerryschool TimeTableAdapter): one row per course,
 * a click reports the row's position.
 */
public class CourseListAdapter extends TimeTableAdapter {

    public CourseListAdapter(List<TimeTableResponse.TimeTableCourse> courses) {
        super(courses);
    }

    public interface OnItemClickListener extends OnTimeTableItemClickListener {
    }
}
