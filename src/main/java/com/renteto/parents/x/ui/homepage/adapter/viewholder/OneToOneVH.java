/*
 * Fills one one-to-one course row with the name, floor price and a photo with rounded corners.
 * Each label in the goods list is shown as a small inflated text chip in a flow layout. The caller
 * must set goods before bindData, and the context passed in is used to inflate the chips and
 * convert dp margins.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.app.ui.homepage.adapter.BaseHomeViewHolder;
import com.renteto.parents.x.utils.glideutils.GlideRoundTransform;
import com.renteto.parents.x.widget.flowlayout.FlowLayout;
import com.bumptech.glide.Glide;

public class OneToOneVH extends BaseHomeViewHolder {
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.jie)
    TextView jie;
    @Bind(R.id.oFlowLayout)
    FlowLayout oFlowLayout;

    /**
     * Set by the caller before bindData, which reads it without a null check.
     */
    public GetOtoGoodsListResponse.Result.GetOtoGoods goods;

    public OneToOneVH(View itemView) {
        super(itemView);
    }

    public void bindData (final Context context){
        title.setText(goods.oto_name);
        jie.setText(goods.floor_price);
        Glide.with(ParentApplication.getContext())
                .load(goods.small_photo)
                .error(R.mipmap.oto_default)
                .placeholder(R.mipmap.oto_default)
                .dontAnimate()
                .transform(new GlideRoundTransform(ParentApplication.getContext(),5))
                .into(image);
        // A recycled holder still holds the previous item's chips; without this, labels from
        // different items would pile up.
        oFlowLayout.removeAllViews();
        // A null or empty label list leaves the flow layout empty.
        if(goods.lable != null && !goods.lable.isEmpty()){
            for (String label : goods.lable.toArray(new String[goods.lable.size()])) {
                // The chip is inflated with no parent, so its layout params are set by hand below;
                // the chip layout's root must be a TextView for this cast to work.
                TextView textView = (TextView) View.inflate(context, R.layout.refund_reason_text_one,null);
                textView.setText(label);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 5 dp right margin spaces chips in a line, and the 6 dp bottom margin spaces
                // wrapped rows.
                lp.rightMargin = DisplayUtils.dp2px(context,5.0F);
                lp.bottomMargin = DisplayUtils.dp2px(context,6.0F);
                textView.setLayoutParams(lp);
                oFlowLayout.addView(textView);
            }
        }
    }
}
