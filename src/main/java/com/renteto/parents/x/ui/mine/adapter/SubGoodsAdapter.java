/*
 * Lists the sub-goods of one application in a plain list view. The constructor fills the adapter's
 * own copy through updateData, and getView binds each entry to a QuitApplyRecordItemVH kept in the
 * row view's tag.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.QuitApplyRecordItemVH;

import java.util.ArrayList;
import java.util.List;

/**
 * The lessons of one quit-class application.
 */
public class SubGoodsAdapter extends BaseAdapter {
    /**
     * Never null: updateData refills this list in place and never replaces it.
     */
    private final List<OrderRefundRecordListResponse.ResultBean.DataBean.SubGoodsBean> items = new ArrayList<>();

    public SubGoodsAdapter(List<OrderRefundRecordListResponse.ResultBean.DataBean.SubGoodsBean> data) {
        // Goes through updateData, so a null list gives an empty adapter here as well.
        updateData(data);
    }

    public void updateData(List<OrderRefundRecordListResponse.ResultBean.DataBean.SubGoodsBean> data) {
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
    public OrderRefundRecordListResponse.ResultBean.DataBean.SubGoodsBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuitApplyRecordItemVH holder;
        // A new row gets its holder stored as its tag, so its child views are found only once, and
        // a recycled row reuses that holder. The cast in the else branch holds because every row
        // this adapter inflates carries a QuitApplyRecordItemVH.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_quit_apply_item, parent, false);
            holder = new QuitApplyRecordItemVH(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QuitApplyRecordItemVH) convertView.getTag();
        }
        // The holder is bound on every call, because a recycled row still shows the entry it had
        // before.
        holder.bindData(getItem(position), position);
        return convertView;
    }
}
