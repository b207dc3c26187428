/*
 * Shows GetOtoGoods items from BaseAdapter2 as RecyclerView rows with a name, the floor_price text
 * and one label chip per entry of lable. createItemViewHolder inflates item_one_to_one_templete
 * into a holder whose views ButterKnife binds. bindViewHolder then fills those views for each
 * position and rebuilds the chips in the FlowLayout every time it binds a row.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.adapter.BaseAdapter2;
import com.renteto.parents.x.widget.flowlayout.FlowLayout;

public class OneToOneTempleteAdapter extends BaseAdapter2<GetOtoGoodsListResponse.Result.GetOtoGoods> {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new OtoTempleteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_to_one_templete,parent,false));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, GetOtoGoodsListResponse.Result.GetOtoGoods data) {
        OtoTempleteViewHolder templeteViewHolder= (OtoTempleteViewHolder) holder;
        templeteViewHolder.title.setText(data.oto_name);
        String floor_price = data.floor_price;
        templeteViewHolder.jie.setText(floor_price);
        //填充label
        templeteViewHolder.oFlowLayout.removeAllViews();
        // The FlowLayout was emptied just above because a recycled holder still carries the chips
        // of its previous item. A null or empty lable list leaves the layout empty.
        if (data.lable != null&&!data.lable.isEmpty()) {

            // The list is copied into an array only to be iterated, so the chips appear in list
            // order.
            String[] labels = data.lable.toArray(new String[data.lable.size()]);
            for (String label : labels) {
                // Each chip is inflated with no parent, so its layout params are set by hand:
                // wrap-content size, with 5dp right and 6dp bottom margins converted to pixels to
                // space the chips in the flow.
                TextView gradeTV = (TextView) View.inflate(ParentApplication.getContext(), R.layout.refund_reason_text_one, null);
                gradeTV.setText(label);
                LinearLayout.LayoutParams params = new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = DisplayUtils.dpToPx(ParentApplication.getContext(), 5.0F);
                params.bottomMargin = DisplayUtils.dpToPx(ParentApplication.getContext(), 6.0F);
                gradeTV.setLayoutParams(params);
                templeteViewHolder.oFlowLayout.addView(gradeTV);
            }

        }

    }

    class OtoTempleteViewHolder extends BaseViewHolder{

        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.jie)
        TextView jie;
        @Bind(R.id.oFlowLayout)
        FlowLayout oFlowLayout;

        public OtoTempleteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
