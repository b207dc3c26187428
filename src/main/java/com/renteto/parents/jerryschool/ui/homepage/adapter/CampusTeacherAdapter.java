/*
 * Lists campus teachers in a RecyclerView, one CampusTeacherVH row per teacher, and grows the list
 * page by page through addTeachers. The click listener is optional and is set after construction.
 * Each click passes the teacher object found at the row's bound position.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.CampusTeacherVH;

import java.util.List;

public class CampusTeacherAdapter extends RecyclerView.Adapter {
    private List<TeachersResponse.Result.Teacher> teachers;
    private OnTeacherClickListener listener;

    /**
     * teachers may be null; the adapter then reports no rows until addTeachers supplies a list.
     */
    public CampusTeacherAdapter(List<TeachersResponse.Result.Teacher> teachers) {
        this.teachers = teachers;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTeacherHolder((CampusTeacherVH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTeacherHolder(parent, viewType);
    }

    public CampusTeacherVH createTeacherHolder(ViewGroup parent, int viewType) {
        return new CampusTeacherVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_campus_teacher, null));
    }

    public void bindTeacherHolder(CampusTeacherVH holder, final int position) {
        holder.bind(teachers.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // The list is read at click time, using the position captured when the row was
                    // bound.
                    listener.onTeacherClick(teachers.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return teachers == null ? 0 : teachers.size();
    }

    /**
     * 添加老师对象
     */
    public void addTeachers(List<TeachersResponse.Result.Teacher> teachers) {
        if (this.teachers == null){
            // The first list is adopted as is, so later pages are appended into that same list
            // object, which the caller also holds.
            this.teachers = teachers;
        }else {
            this.teachers.addAll(teachers);
        }
        // Refreshes every row, since the range of the appended items is not reported.
        notifyDataSetChanged();
    }

    public void setOnTeacherClickListener(OnTeacherClickListener listener){
        this.listener = listener;
    }


    public interface OnTeacherClickListener {
         void onTeacherClick(TeachersResponse.Result.Teacher teacher);
    }
}
