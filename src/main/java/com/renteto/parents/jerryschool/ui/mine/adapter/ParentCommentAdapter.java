/*
 * A RecyclerView adapter built on AdapterCallbacks that shows parent comments in
 * widget_parent_comment rows through ParentCommentViewHolder. The base class holds the list and
 * supplies getCommentAt. This class only picks the layout and forwards each bind to the holder
 * with the comment and its position.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.common.adapter.recycler.AdapterCallbacks;
import com.renteto.parents.common.adapter.recycler.CommentViewHolder2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.mine.adapter.viewholder.ParentCommentViewHolder;

import java.util.List;

public class ParentCommentAdapter extends AdapterCallbacks {

    public interface ParentCommentListener {
    }

    private ParentCommentListener listener;

    @Override
    protected CommentViewHolder2 createViewHolder(LayoutInflater inflater, int viewType) {
        return createParentCommentViewHolder(inflater, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast assumes every holder came from createViewHolder, which only creates
        // ParentCommentViewHolder.
        bindParentCommentViewHolder((ParentCommentViewHolder) viewHolder, position);
    }

    public ParentCommentAdapter(List<ParentCommentsResponse.Result.ParentComment> list, ParentCommentListener listener) {
        super(list);
        this.listener = listener;
    }


    protected ParentCommentViewHolder createParentCommentViewHolder(LayoutInflater inflater, int viewType) {
        View root = inflater.inflate(R.layout.widget_parent_comment, null);
        return new ParentCommentViewHolder(root);
    }

    public void bindParentCommentViewHolder(ParentCommentViewHolder holder, int position) {
        // The result of getCommentAt is cast to ParentComment, so the list passed to the
        // constructor must hold only that type.
        ParentCommentsResponse.Result.ParentComment comment = (ParentCommentsResponse.Result.ParentComment) getCommentAt(position);
        holder.bindComment(comment, position);
    }
}
