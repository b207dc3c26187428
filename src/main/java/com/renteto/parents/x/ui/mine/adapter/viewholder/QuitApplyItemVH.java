/*
 * Fills one row of a refundable order list with a sub-order's course title, date range, child,
 * price and teacher, and tints the row when its order type is "1" or "2". The course image shows
 * the teacher's photo.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.common.base.BaseViewHolder;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.bumptech.glide.Glide;

public class QuitApplyItemVH extends BaseViewHolder<OrderRefundListResponse.ResultBean.DataBean.SubOrderBean> {
    @Bind(R.id.ivCourse)
    ImageView ivCourse;
    @Bind(R.id.tvCourseTitle)
    TextView tvCourseTitle;
    @Bind(R.id.tvCourseData)
    TextView tvCourseData;
    @Bind(R.id.tvChildName)
    TextView tvChildName;
    @Bind(R.id.tvLessonPrice)
    TextView tvLessonPrice;
    @Bind(R.id.tvTeacherName)
    TextView tvTeacherName;
    @Bind(R.id.itemLayout)
    LinearLayout itemLayout;

    public QuitApplyItemVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(final OrderRefundListResponse.ResultBean.DataBean.SubOrderBean data, int position) {
        tvCourseTitle.setText(data.goods_name);
        // The range is open_date, the character 至, then end_date, joined as they arrive with no
        // date formatting.
        tvCourseData.setText(data.open_date +"至"+data.end_date);
        tvChildName.setText(data.student_name);
        // real_amount is passed as the argument of the mall_cost format resource, which supplies
        // the price wording.
        tvLessonPrice.setText(ParentApplication.getInstance().getString(R.string.mall_cost,data.real_amount));
        tvTeacherName.setText(data.teacher_name);
        // TextUtils.equals accepts null, so a missing order_type falls to the white branch. Both
        // colours are set on every bind, so a reused row never keeps the pale red tint of an
        // earlier one.
        if(TextUtils.equals("1",data.order_type)||TextUtils.equals("2",data.order_type)){
            itemLayout.setBackgroundColor(Color.parseColor("#fff6f6"));
        }else{
            itemLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // centerCrop fills the image view; the default teacher image shows while loading and if
        // the load fails.
        Glide.with(ParentApplication.getInstance()).load(data.teacher_photo).centerCrop().placeholder(R.mipmap.ic_default_teacher_comment).error(R.mipmap.ic_default_teacher_comment).into(ivCourse);


    }

}
