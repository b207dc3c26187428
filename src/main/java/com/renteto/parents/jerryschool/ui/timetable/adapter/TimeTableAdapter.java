/*
 * Shows a list of timetable courses using one row layout. Each row is built as a
 * TimeTableViewHolder and filled by its bindCourse. The course list is a public field set by the
 * constructor or by setCourses, its size comes from Data.getSize, and row taps go to an optional
 * OnTimeTableItemClickListener.
 */
package com.renteto.parents.jerryschool.ui.timetable.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.aft.tools.Data;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.timetable.adapter.viewholder.TimeTableViewHolder;

import java.util.List;

public class TimeTableAdapter extends RecyclerView.Adapter {
    public List<TimeTableResponse.TimeTableCourse> courses;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCourseHolder((TimeTableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTimeTableViewHolder(parent,viewType);
    }


    /**
     * Inflates getLayoutId() without a parent view. Subclasses can override getLayoutId to use
     * another row layout.
     */
    public TimeTableViewHolder createTimeTableViewHolder(ViewGroup parent, int viewType) {

        return new TimeTableViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), null));
    }


    /**
     * The click handler is replaced on every bind and captures this bind's position. It reads the
     * listener at tap time, so a listener set later still receives taps. getItemId is not
     * overridden here, so the id passed on is RecyclerView's default.
     */
    public void bindCourseHolder(final TimeTableViewHolder viewHolder, final int position) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(viewHolder.itemView, position, getItemId(position));
            }
        });
        viewHolder.bindCourse(courses.get(position),position);
    }

    @Override
    public int getItemCount() {
        return Data.getSize(courses);
    }


    public TimeTableAdapter(List<TimeTableResponse.TimeTableCourse> courses) {
        this.courses = courses;
    }

    protected int getLayoutId() {
        return R.layout.widget_child_timetable;
    }

    private OnTimeTableItemClickListener listener;

    public void setOnItemClickListener(OnTimeTableItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnTimeTableItemClickListener {
        void onItemClick(View view, int position, long id);
    }


    public TimeTableResponse.TimeTableCourse getCourse(int position) {
        return this.courses.get(position);
    }

    /**
     * Swaps the list reference and redraws every row.
     */
    public void setCourses(List<TimeTableResponse.TimeTableCourse> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }
}
