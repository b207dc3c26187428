/*
 * Shows a list of course goods in a RecyclerView, with each row inflated from widget_course into a
 * SearchCourseVH. Two flags fixed at construction choose how a row is bound. With withCampus set,
 * the holder's campus-aware bind receives showTeacher; otherwise the plain bind is used. The
 * adapter holds its own ArrayList, so appendItems, replaceItems and their aliases copy the given
 * elements in and then refresh the whole list. A tap on a row reports that goods item and its
 * position to the click listener, if one is set.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.widget.adapter.RecyclerItemListeners;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.SearchCourseVH;

import java.util.ArrayList;
import java.util.List;

/**
 * Course rows of the search lists. In a campus's own results the campus name is left out and the
 * teacher shown; the templet list can show the teacher or the campus.
 */
public class SearchCourseAdapter extends RecyclerView.Adapter<SearchCourseVH> {
    /**
     * The adapter's own list. Elements passed in are added to it, but the caller's list itself is
     * not kept, so later changes to that list are not seen here.
     */
    private final List<GoodsResponse.Result.Goods> goods = new ArrayList<>();
    private final boolean withCampus;
    private final boolean showTeacher;
    private RecyclerItemListeners.ItemClickListener<GoodsResponse.Result.Goods> itemClickListener;

    public SearchCourseAdapter(List<GoodsResponse.Result.Goods> goods, CourseActionListener listener, boolean showTeacher, boolean withCampus) {
        this.showTeacher = showTeacher;
        this.withCampus = withCampus;
        appendItems(goods);
    }

    /**
     * When campusResult is true, showTeacher becomes true and withCampus false, so rows use the
     * plain bind and showTeacher is never read. When it is false, rows use the campus bind with
     * the teacher hidden.
     */
    public SearchCourseAdapter(List<GoodsResponse.Result.Goods> goods, ItemStyle style, boolean campusResult) {
        this.showTeacher = campusResult;
        this.withCampus = !campusResult;
        appendItems(goods);
    }

    public void setOnItemClickListener(RecyclerItemListeners.ItemClickListener<GoodsResponse.Result.Goods> listener) {
        this.itemClickListener = listener;
    }

    /**
     * A null list adds nothing but still triggers a full refresh.
     */
    public void appendItems(List<GoodsResponse.Result.Goods> goods) {
        if (goods != null) {
            this.goods.addAll(goods);
        }
        notifyDataSetChanged();
    }

    /**
     * Because the list is cleared before appending, passing null leaves the adapter empty.
     */
    public void replaceItems(List<GoodsResponse.Result.Goods> goods) {
        this.goods.clear();
        appendItems(goods);
    }

    public void setGoods(List<GoodsResponse.Result.Goods> goods) {
        replaceItems(goods);
    }

    public void appendGoods(List<GoodsResponse.Result.Goods> goods) {
        appendItems(goods);
    }

    public GoodsResponse.Result.Goods getItem(int position) {
        return goods.get(position);
    }

    @Override
    public SearchCourseVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchCourseVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_course, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchCourseVH holder, final int position) {
        // item and position are captured as final values for the click handler below. The handler
        // is set again on every bind because a holder is reused for other rows.
        final GoodsResponse.Result.Goods item = goods.get(position);
        if (withCampus) {
            holder.bindDataWithCampus(item, position, showTeacher, false);
        } else {
            holder.bindData(item, position);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener set after binding still
                // receives taps. With no listener set, a tap does nothing.
                if (itemClickListener != null) itemClickListener.onItemClick(item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * How the rows look; the lists use the plain style.
     */
    public interface ItemStyle {
    }

    /**
     * Row actions of the templet course list.
     */
    public interface CourseActionListener {
    }
}
