/*
 * Shows a teacher's courses and handles two kinds of taps per row: a tap on the content area sends
 * the course and its position to the item listener, and a tap on the join view sends the course to
 * the join listener. createViewHolder supplies the row layout, and onBindViewHolder is overridden
 * directly to bind data and attach both click handlers.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.adapter.recycler.AdapterCallbacks;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.homepage.adapter.viewholder.TeacherCourseVH;

import java.util.List;

public class TeacherCourseAdapter extends AdapterCallbacks<GoodsResponse.Result.Goods, TeacherCourseVH> {
    private AdapterCallbacks.OnItemClickListener<GoodsResponse.Result.Goods> listener;
    private TeacherCourseAdapter.OnJoinClickListener joinListener;

    /**
     * Either listener may be null; taps on the matching view are then ignored.
     */
    public TeacherCourseAdapter(List<GoodsResponse.Result.Goods> list, OnItemClickListener<GoodsResponse.Result.Goods>
            listener, OnJoinClickListener joinListener) {
        super(list);
        this.listener = listener;
        this.joinListener = joinListener;
    }


    @Override
    protected TeacherCourseVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new TeacherCourseVH(inflater.inflate(R.layout.widget_teacher_course, null));
    }

    @Override
    public void onBindViewHolder(TeacherCourseVH holder, final int position) {
        holder.bindData(getItem(position), position);
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(getItem(position), position);
            }
        });
        // Each bind installs fresh handlers that replace the ones set when the holder showed an
        // earlier position.
        holder.join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (joinListener != null)
                    joinListener.onJoinClick(getItem(position));
            }
        });
    }

    public static interface OnJoinClickListener {
        void onJoinClick(GoodsResponse.Result.Goods object);
    }
}
