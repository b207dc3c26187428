/*
 * Shows a list of goods comments, binding each entry of the base list to a GoodsCommentVH inflated
 * from the comment layout.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.GoodsCommentVH;

import java.util.List;

public class GoodsCommentAdapter extends BaseListAdapter {

    public GoodsCommentAdapter(List list) {
        super(list);
    }

    @Override
    protected BaseViewHolder2 createViewHolder(LayoutInflater inflater, int viewType) {
        return createCommentHolder(inflater, viewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder2 holder, int position) {
        bindCommentHolder((GoodsCommentVH) holder, position);
    }

    /**
     * viewType is ignored, so every row uses the same holder type, which is what lets the cast in
     * bindViewHolder hold.
     */
    protected GoodsCommentVH createCommentHolder(LayoutInflater inflater, int viewType) {
        return new GoodsCommentVH(inflater.inflate(R.layout.widget_goods_comment, null));
    }

    protected void bindCommentHolder(GoodsCommentVH holder, int position) {
        // Positions map directly onto list items, and the cast assumes the list holds only
        // GoodsComment entries.
        holder.bind((GoodsCommentsResponse.Result.GoodsComment) getItem(position), position);
    }
}
