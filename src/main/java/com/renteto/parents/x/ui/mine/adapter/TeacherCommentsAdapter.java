package com.renteto.parents.x.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.TeacherCommentViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments teachers gave the parent's children.
 */
public class TeacherCommentsAdapter extends RecyclerView.Adapter<TeacherCommentViewHolder> {

    private final List<TeacherCommentsResponse.Result.TeacherComment> comments = new ArrayList<>();

    public TeacherCommentsAdapter(List<TeacherCommentsResponse.Result.TeacherComment> comments) {
        appendData(comments);
    }

    public void replaceData(List<TeacherCommentsResponse.Result.TeacherComment> data) {
        comments.clear();
        appendData(data);
    }

    public void appendData(List<TeacherCommentsResponse.Result.TeacherComment> data) {
        if (data != null) {
            comments.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public TeacherCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeacherCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(TeacherCommentViewHolder holder, int position) {
        holder.bindData(comments.get(position), position);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }
}
