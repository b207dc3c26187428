/*
 * Shows a list of goods comments: each row is a CommentViewHolder over the widget_comment_detail
 * layout, and binding passes the holder the item at that position along with its index.
 */
package com.renteto.parents.jerryschool.ui.timetable.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.timetable.adapter.viewholder.CommentViewHolder;

import java.util.List;

public class CommentListAdapter extends BaseListAdapter<Object, CommentViewHolder> {

    public CommentListAdapter(List data) {
        super(data);
    }

    @Override
    protected CommentViewHolder createViewHolder(LayoutInflater inflater, int viewType) {
        return new CommentViewHolder(inflater.inflate(R.layout.widget_comment_detail,null));
    }

    @Override
    protected void bindViewHolder(CommentViewHolder holder, int position) {
        // The list is untyped, so each item is cast when bound; every element must be a
        // GoodsCommentsResponse.Result.GoodsComment, or a ClassCastException is thrown.
        holder.bindComment((GoodsCommentsResponse.Result.GoodsComment) getItem(position), position);
    }
}
