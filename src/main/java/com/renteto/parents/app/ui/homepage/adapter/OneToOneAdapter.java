/*
 * Shows one-to-one course goods in a RecyclerView. OneToOneVH binds each row, and tapping a row
 * opens OneToOneDetailsActivity for its oto_id. setGoods replaces the backing list with the
 * caller's list, addGoods appends to the current one, and both refresh the whole list. The context
 * must be an Activity, because the click handler casts it to start the details screen.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.OneToOneVH;
import com.renteto.parents.x.ui.timetable.activity.OneToOneDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 1对1课程适配器
 */

public class OneToOneAdapter extends RecyclerView.Adapter {
    Context context;
    List<GetOtoGoodsListResponse.Result.GetOtoGoods> goods = new ArrayList<>();

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((OneToOneVH)holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createItemHolder(parent, viewType);
    }

    public OneToOneAdapter(Context context) {
        this.context = context;
    }

    public OneToOneVH createItemHolder(ViewGroup parent, int viewType) {
        return new OneToOneVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_to_one, parent, false));
    }

    /**
     * The handler reads holder.goods at click time, so after the holder is rebound to another
     * position a click opens the newer entry.
     */
    public void bindItem(final OneToOneVH holder, int position) {
            holder.goods = goods.get(position);
            holder.bindData(context);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    OneToOneDetailsActivity.start((Activity) context, holder.goods.oto_id);
                }
            });
    }

    @Override public int getItemCount() {
        return goods.size();
    }

    public void addGoods(List<GetOtoGoodsListResponse.Result.GetOtoGoods> goods) {
        // Appends into whatever list object setGoods last stored, which may be the caller's own
        // list, since setGoods keeps the reference.
        this.goods.addAll(goods);
        notifyDataSetChanged();
    }

    public void setGoods(List<GetOtoGoodsListResponse.Result.GetOtoGoods> goods) {
        // A null list keeps the current items but still triggers a refresh.
        if (goods != null) {
            this.goods = goods;
        }
        notifyDataSetChanged();
    }
}
