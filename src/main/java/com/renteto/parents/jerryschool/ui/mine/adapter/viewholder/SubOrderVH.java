/*
 * Renders one sub-order of a parent's order. The constructor binds the row widgets, and bind loads
 * the teacher photo with Glide and fills labelled course, child, time, place and price text from a
 * ParentSubOrder.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.R;
import com.bumptech.glide.Glide;

public class SubOrderVH extends BaseViewHolder2<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> {
    @Bind(R.id.teacherHead)
    ImageView teacherHead;
    @Bind(R.id.goodsName)
    TextView goodsName;
    @Bind(R.id.childName)
    TextView childName;
    @Bind(R.id.courseStartDate)
    TextView courseStartDate;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.info)
    LinearLayout info;
    @Bind(R.id.payCoins)
    TextView payCoins;

    public SubOrderVH(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bind(ParentOrdersResponse.Result.ParentOrder.ParentSubOrder subOrder, int position){
        // Glide is started from the application context, so the request is not tied to an
        // activity's lifecycle. The default teacher image shows while the photo loads and again if
        // the load fails.
        Glide.with(ParentApplication.getContext())
                .load(subOrder.sub_teacher_photo)
                .centerCrop()
                .placeholder(R.mipmap.ic_default_teacher)
                .error(R.mipmap.ic_default_teacher)
                .into(teacherHead);
        // String concatenation turns a null field into the text null, so a missing sub_goods_name
        // shows as 课程: null.
        goodsName.setText("课程: "+ subOrder.sub_goods_name);
        childName.setText("孩子: "+ subOrder.student_name);
        courseStartDate.setText("时间: "+ subOrder.sub_start_date+"至"+ subOrder.sub_end_date);
        address.setText("地点: "+ subOrder.sub_address);
        // The real amount goes through NumberFormatter at the BIT_2 scale and gets a ￥ prefix.
        payCoins.setText("￥"+NumberFormatter.format(subOrder.sub_real_amount, NumberFormatter.DecimalScale.BIT_2));
    }
}
