/*
 * Lists a campus's course goods through BaseRecyclerAdapter, which holds the data list given to
 * the constructor and supplies getItem. Each row is a CampusCourseVH inflated from the course
 * layout, and a click passes the row's item and position to the optional listener.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.adapter.recycler.BaseRecyclerAdapter;
import com.renteto.parents.common.adapter.recycler.CommentViewHolder2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.homepage.adapter.viewholder.CampusCourseVH;

import java.util.List;

/**
 * 校区课程
 */

public class CampusCourseAdapter extends BaseRecyclerAdapter {
    private BaseRecyclerAdapter.OnItemClickListener listener;

    public CampusCourseAdapter(List<GoodsResponse.Result.Goods> data, BaseRecyclerAdapter.OnItemClickListener listener) {
        super(data);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder ignores viewType and always builds a CampusCourseVH.
        bindCourseHolder((CampusCourseVH) holder, position);
    }

    @Override
    public CommentViewHolder2 createHolder(LayoutInflater inflater, int viewType) {
        return createCourseHolder(inflater, viewType);
    }

    public CampusCourseVH createCourseHolder(LayoutInflater inflater, int viewType) {
        return new CampusCourseVH(inflater.inflate(R.layout.widget_campus_course, null));
    }

    public void bindCourseHolder(CampusCourseVH holder, final int position) {
        // The position is captured at bind time, and the item is fetched again when the row is
        // clicked, so a click reads whatever the adapter holds at that position by then.
        holder.bind((GoodsResponse.Result.Goods) getItem(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(getItem(position),position);
                }
            }
        });
    }
}
