/*
 * Keeps its own copy of the sub-order list and renders each entry with QuitApplyItemVH from
 * widget_quit_apply_item; setData replaces the copy and redraws every row.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.QuitApplyItemVH;

import java.util.ArrayList;
import java.util.List;

/**
 * The lessons a quit-class application gives back.
 */
public class ApplyRefundAdapter extends RecyclerView.Adapter<QuitApplyItemVH> {
    private final Context context;
    /**
     * Filled only by copying, so later changes to a caller's list are not seen until setData is
     * called again.
     */
    private final List<OrderRefundListResponse.ResultBean.DataBean.SubOrderBean> lessons = new ArrayList<>();

    public ApplyRefundAdapter(Context context, List<OrderRefundListResponse.ResultBean.DataBean.SubOrderBean> data) {
        this.context = context;
        // A null list leaves the adapter empty rather than failing.
        if (data != null) {
            lessons.addAll(data);
        }
    }

    public void setData(List<OrderRefundListResponse.ResultBean.DataBean.SubOrderBean> data) {
        lessons.clear();
        if (data != null) {
            lessons.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public QuitApplyItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuitApplyItemVH(LayoutInflater.from(context).inflate(R.layout.widget_quit_apply_item, parent, false));
    }

    @Override
    public void onBindViewHolder(QuitApplyItemVH holder, int position) {
        // The position goes to the holder along with the item; for example, the third lesson binds
        // with position 2.
        holder.bindData(lessons.get(position), position);
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }
}
