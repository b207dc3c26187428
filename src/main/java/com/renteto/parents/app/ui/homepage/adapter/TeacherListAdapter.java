/*
 * Shows teachers in a RecyclerView, with each row inflated from widget_campus_teacher into a
 * CampusTeacherVH and filled by bindTeacher. The teachers are kept in the adapter's own list. The
 * constructor copies the initial ones in without a refresh, while appendItems and replaceItems
 * refresh the whole list. A tap on a row passes that row's teacher, without its position, to the
 * TeacherItemClickListener if one is set.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.CampusTeacherVH;

import java.util.ArrayList;
import java.util.List;

/**
 * Teacher rows (photo, name, score, years, courses, introduction); a tap reports the teacher.
 */
public class TeacherListAdapter extends RecyclerView.Adapter<CampusTeacherVH> {
    private final List<TeachersResponse.Result.Teacher> teachers = new ArrayList<>();
    private TeacherItemClickListener listener;

    /**
     * No notifyDataSetChanged is needed here: a RecyclerView cannot observe an adapter before it
     * has been constructed.
     */
    public TeacherListAdapter(List<TeachersResponse.Result.Teacher> teachers) {
        if (teachers != null) {
            this.teachers.addAll(teachers);
        }
    }

    /**
     * A null list adds nothing but still triggers a full refresh.
     */
    public void appendItems(List<TeachersResponse.Result.Teacher> teachers) {
        if (teachers != null) {
            this.teachers.addAll(teachers);
        }
        notifyDataSetChanged();
    }

    /**
     * Passing null empties the adapter, because the clear runs before appendItems skips the null.
     */
    public void replaceItems(List<TeachersResponse.Result.Teacher> teachers) {
        this.teachers.clear();
        appendItems(teachers);
    }

    public TeachersResponse.Result.Teacher getItem(int position) {
        return teachers.get(position);
    }

    public void setOnItemClickListener(TeacherItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CampusTeacherVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CampusTeacherVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_campus_teacher, parent, false));
    }

    @Override
    public void onBindViewHolder(CampusTeacherVH holder, int position) {
        // Captured as final so the click handler reports the teacher from this bind. The handler
        // is set again on every bind because a holder can be reused for another row.
        final TeachersResponse.Result.Teacher teacher = teachers.get(position);
        holder.bindTeacher(teacher, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(teacher);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    public interface TeacherItemClickListener {
        void onItemClick(TeachersResponse.Result.Teacher teacher);
    }
}
