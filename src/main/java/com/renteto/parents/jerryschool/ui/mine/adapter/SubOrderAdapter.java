/*
 * Lists parent sub-orders in a BaseListAdapter and builds each row from the widget_parent_order
 * layout as a SubOrderVH. The overridden base hooks forward to typed protected methods, so
 * subclasses can replace the create and bind steps while the casts stay here.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.mine.adapter.viewholder.SubOrderVH;

import java.util.List;

public class SubOrderAdapter extends BaseListAdapter {
    public SubOrderAdapter(List datas) {
        super(datas);
    }

    @Override protected BaseViewHolder2 createViewHolder(LayoutInflater inflater, int position) {
        return createSubOrderViewHolder(inflater, position);
    }

    @Override protected void bindViewHolder(BaseViewHolder2 holder, int position) {
        // Each list item must be a ParentOrdersResponse ParentSubOrder, because bindSubOrderVH
        // casts getItem's result to it.
        bindSubOrderVH((SubOrderVH) holder, position);
    }

    protected SubOrderVH createSubOrderViewHolder(LayoutInflater inflater, int position) {
        return new SubOrderVH(inflater.inflate(R.layout.widget_parent_order, null));
    }

    protected void bindSubOrderVH(SubOrderVH vh, int position) {
        vh.bind((ParentOrdersResponse.Result.ParentOrder.ParentSubOrder) getItem(position), position);
    }
}
