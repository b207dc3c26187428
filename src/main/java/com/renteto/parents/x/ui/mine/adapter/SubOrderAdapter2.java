/*
 * Lists the sub-orders of one order in a plain list view. It keeps its own copy of the entries and
 * binds each one to a QuitApplyItemVH held in the row view's tag. It inflates the same row layout
 * as SubGoodsAdapter but pairs it with a different holder class.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.QuitApplyItemVH;

import java.util.ArrayList;
import java.util.List;

/**
 * The lessons of one order on the quit-class list.
 */
public class SubOrderAdapter2 extends BaseAdapter {
    private final List<OrderRefundListResponse.ResultBean.DataBean.SubOrderBean> items = new ArrayList<>();

    public SubOrderAdapter2(List<OrderRefundListResponse.ResultBean.DataBean.SubOrderBean> data) {
        updateData(data);
    }

    /**
     * Clearing before adding makes each call replace the rows, and a null list leaves none.
     */
    public void updateData(List<OrderRefundListResponse.ResultBean.DataBean.SubOrderBean> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public OrderRefundListResponse.ResultBean.DataBean.SubOrderBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so nothing ties an id to a sub-order across updates.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuitApplyItemVH holder;
        // The holder is made once per inflated row and stored as its tag. The cast below relies on
        // every row from this adapter carrying a QuitApplyItemVH.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_quit_apply_item, parent, false);
            holder = new QuitApplyItemVH(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QuitApplyItemVH) convertView.getTag();
        }
        // Binding again on each call overwrites whatever the recycled row showed before.
        holder.bindData(getItem(position), position);
        return convertView;
    }
}
