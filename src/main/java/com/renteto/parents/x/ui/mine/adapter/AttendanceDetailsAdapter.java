/*
 * Holds attendance records in its own list and shows each one in widget_attendance through
 * AttendanceHolder. The holder's three text views are found once per created row and reused when
 * RecyclerView recycles it. setData swaps in a new list and redraws all rows.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.api.response.AttendanceDetailsResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per lesson: date and time, teacher, and the attendance state.
 */
public class AttendanceDetailsAdapter extends RecyclerView.Adapter<AttendanceDetailsAdapter.AttendanceHolder> {
    private final Context context;
    private final List<AttendanceDetailsResponse.Result.Attendance> attendances = new ArrayList<>();

    public AttendanceDetailsAdapter(Context context) {
        this.context = context;
    }

    /**
     * data must not be null: addAll is called here without a check and throws NullPointerException
     * on null.
     */
    public void setData(List<AttendanceDetailsResponse.Result.Attendance> data) {
        attendances.clear();
        attendances.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public AttendanceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttendanceHolder(LayoutInflater.from(context).inflate(R.layout.widget_attendance, parent, false));
    }

    @Override
    public void onBindViewHolder(AttendanceHolder holder, int position) {
        AttendanceDetailsResponse.Result.Attendance attendance = attendances.get(position);
        // Date and time are joined with one space; for example, lesson_date "D" and lesson_time
        // "T" give "D T". A null part appears as the text "null" through string concatenation.
        holder.date.setText(attendance.lesson_date + " " + attendance.lesson_time);
        holder.teacher.setText(attendance.teacher_name);
        holder.status.setText(attendance.status_name);
    }

    @Override
    public int getItemCount() {
        return attendances.size();
    }

    /**
     * Caching the three views in final fields saves a findViewById on every bind.
     */
    static class AttendanceHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView teacher;
        final TextView status;

        AttendanceHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.attendanceDate);
            teacher = (TextView) itemView.findViewById(R.id.attendanceTeacher);
            status = (TextView) itemView.findViewById(R.id.attendanceStatus);
        }
    }
}
