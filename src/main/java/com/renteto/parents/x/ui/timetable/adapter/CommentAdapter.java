/*
 * Backs a list of comments with a list of its own: the constructor and addComments append,
 * setComments clears first, and every change notifies the list view. Rows are inflated once and
 * reused through a holder kept in the view's tag.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.adapter.viewholder.CommentViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of a course or campus, one row each.
 */
public class CommentAdapter extends BaseAdapter {
    /**
     * Elements from callers' lists are copied in with addAll, so later changes to a caller's list
     * are not seen here.
     */
    private final List<GoodsCommentsResponse.Result.GoodsComment> comments = new ArrayList<>();

    public CommentAdapter(List<GoodsCommentsResponse.Result.GoodsComment> comments) {
        addComments(comments);
    }

    public void addComments(List<GoodsCommentsResponse.Result.GoodsComment> comments) {
        // A null list appends nothing but still notifies, so setComments(null) leaves the adapter
        // empty.
        if (comments != null) {
            this.comments.addAll(comments);
        }
        notifyDataSetChanged();
    }

    public void setComments(List<GoodsCommentsResponse.Result.GoodsComment> comments) {
        this.comments.clear();
        addComments(comments);
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public GoodsCommentsResponse.Result.GoodsComment getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when rows before them change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        // convertView is null only when no recycled row is offered; the holder made here is stored
        // in the tag that the else branch reads back.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_comment_detail, parent, false);
            holder = new CommentViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        // The row position is passed to bind along with the comment.
        holder.bind(getItem(position), position);
        return convertView;
    }
}
