/*
 * Binds course search results to rows through the base list adapter and reports taps on a row's
 * extras view to a listener given at construction.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.homepage.adapter.viewholder.SearchCourseVH;

import java.util.List;

public class SearchCourseAdapter extends BaseListAdapter<GoodsResponse.Result.Goods, SearchCourseVH> {
    private OnCourseClickListener listener;

    /**
     * The listener may be null, in which case taps on extras are ignored.
     */
    public SearchCourseAdapter(List<GoodsResponse.Result.Goods> list, OnCourseClickListener listener) {
        super(list);
        this.listener = listener;
    }

    @Override
    protected SearchCourseVH createViewHolder(LayoutInflater inflater, int viewType) {
        View itemView = inflater.inflate(R.layout.widget_course, null);
        return new SearchCourseVH(itemView);
    }

    @Override
    protected void bindViewHolder(final SearchCourseVH vh, final int position) {
        vh.bindData(getItem(position), position);
        // The listener gets the course at the bound position together with the row's info area
        // view, not the extras view that was tapped.
        vh.extras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCourseClick(getItem(position), vh.infoArea);
                }
            }
        });
    }

    public interface OnCourseClickListener {
        void onCourseClick(GoodsResponse.Result.Goods course, View v);
    }
}
