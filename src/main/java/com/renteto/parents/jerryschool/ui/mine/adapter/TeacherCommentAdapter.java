/*
 * Feeds teacher comments into a RecyclerView through the AdapterCallbacks base and inflates
 * widget_teacher_comment for each row. The base's createViewHolder hook returns a
 * TeacherCommentViewHolder, which the return types show is a CommentViewHolder2. RecyclerView's
 * onBindViewHolder is overridden to pass that holder and the item at the position to bindComment.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.common.adapter.recycler.AdapterCallbacks;
import com.renteto.parents.common.adapter.recycler.CommentViewHolder2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.mine.adapter.viewholder.TeacherCommentViewHolder;

import java.util.List;

public class TeacherCommentAdapter extends AdapterCallbacks {

    public TeacherCommentAdapter(List datas) {
        super(datas);
    }


    @Override protected CommentViewHolder2 createViewHolder(LayoutInflater inflater, int position) {
        return createTeacherCommentViewHolder(inflater, position);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is unchecked, so every holder reaching this method must have come from
        // createTeacherCommentViewHolder.
        bindTeacherComment((TeacherCommentViewHolder) holder, position);
    }

    protected TeacherCommentViewHolder createTeacherCommentViewHolder(LayoutInflater inflater, int position) {
        return new TeacherCommentViewHolder(inflater.inflate(R.layout.widget_teacher_comment, null));
    }

    public void bindTeacherComment(TeacherCommentViewHolder vh, int position) {
        vh.bindComment((TeacherCommentsResponse.Result.TeacherComment) getItem(position), position);
    }
}
