/*
 * Shows one sub-order of a parent's order in a recycled list row that has two alternative bodies.
 * bindData checks is_class_otos: the string "1" reveals otoLayout and fills it with the photo,
 * name, mode, hours, price, campus and child. Any other value, null included, reveals lessonLayout
 * and fills the teacher, goods, date range, campus, amount and status views instead. Both branches
 * set the visibility of both layouts on every bind, so a reused row does not keep the previous
 * item's body.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.common.base.BaseViewHolder;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.jerryschool.utils.ViewUtils;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.bumptech.glide.Glide;

public class SubOrderVH extends BaseViewHolder<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> {


    @Bind(R.id.teacherHead)
    ImageView teacherHead;
    @Bind(R.id.goodsName)
    TextView goodsName;
    @Bind(R.id.childName)
    TextView childName;
    @Bind(R.id.courseStartDate)
    TextView courseStartDate;
    @Bind(R.id.campusName)
    TextView campusName;
    @Bind(R.id.info)
    RelativeLayout info;
    @Bind(R.id.payCoins)
    TextView payCoins;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.tvOrderStatus)
    TextView tvOrderStatus;
    @Bind(R.id.onLineStatus)
    ImageView onLineStatus;
    @Bind(R.id.lessonLayout)
    RelativeLayout lessonLayout;
    @Bind(R.id.otoImage)
    ImageView otoImage;
    @Bind(R.id.otoName)
    TextView otoName;
    @Bind(R.id.otoModel)
    TextView otoModel;
    @Bind(R.id.otoHour)
    TextView otoHour;
    @Bind(R.id.otoPrice)
    TextView otoPrice;
    @Bind(R.id.otoCampus)
    TextView otoCampus;
    @Bind(R.id.otoChild)
    TextView otoChild;
    @Bind(R.id.otoLayout)
    RelativeLayout otoLayout;
    public SubOrderVH(View view) {
        super(view);
        // Assigns every @Bind field through SubOrderVH$$ViewBinder. It has to run before bindData,
        // and it throws if the layout lacks any of the bound ids.
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(ParentOrdersResponse.Result.ParentOrder.ParentSubOrder subOrder, int position) {
        // Calling equals on the literal "2" is null-safe. A null or any other sub_is_online value
        // simply passes false to setVisible.
        boolean isOnLineCourse = "2".equals(subOrder.sub_is_online);
        ViewUtils.setVisible(onLineStatus,isOnLineCourse);
        // Comparing from the literal side sends a null is_class_otos to the lesson branch instead
        // of throwing.
        if ("1".equals(subOrder.is_class_otos)){
            otoLayout.setVisibility(View.VISIBLE);
            lessonLayout.setVisibility(View.GONE);
            // centerCrop fills the image view and crops the overflow. The oto_default mipmap
            // covers both the loading state and a failed load.
            Glide.with(ParentApplication.getInstance())
                    .load(subOrder.small_photo)
                    .centerCrop()
                    .placeholder(R.mipmap.oto_default)
                    .error(R.mipmap.oto_default)
                    .into(otoImage);
            otoName.setText(subOrder.name);
            // These labels concatenate raw fields, so a null field appears as the text "null". For
            // example, a null student_num renders as the prefix followed by "null".
            otoModel.setText("授课模式："+subOrder.student_num);
            otoHour.setText("购买课时："+subOrder.buy_class_hour+"节");
            // unit_price is passed as the format argument of the mall_cost string resource, so
            // that resource decides how the price is laid out.
            otoPrice.setText(ParentApplication.getInstance().getString(R.string.mall_cost, subOrder.unit_price));
            otoCampus.setText("上课校区："+subOrder.campus_name);
            otoChild.setText("上课孩子："+subOrder.student_name);
        }else{
            otoLayout.setVisibility(View.GONE);
            lessonLayout.setVisibility(View.VISIBLE);
            Glide.with(ParentApplication.getInstance())
                    .load(subOrder.sub_teacher_photo)
                    .centerCrop()
                    .placeholder(R.mipmap.ic_default_teacher_comment)
                    .error(R.mipmap.ic_default_teacher_comment)
                    .into(teacherHead);
            goodsName.setText(subOrder.sub_goods_name);
            childName.setText("孩子: " + subOrder.student_name);
            courseStartDate.setText("时间: " + subOrder.sub_start_date + "至" + subOrder.sub_end_date);
            campusName.setText("校区: " + subOrder.sub_campus_name);
            // sub_real_amount goes through NumberFormatter with BIT_2, and the currency sign is
            // prefixed to the formatted result.
            payCoins.setText("￥" + NumberFormatter.format(subOrder.sub_real_amount, NumberFormatter.BitType.BIT_2));
            // TextUtils.isEmpty treats both null and "" as empty, so either case shows the fixed
            // placeholder label and not a bare prefix.
            teacherName.setText(TextUtils.isEmpty(subOrder.sub_teacher_name) ? "老师:待定" : "老师:" + subOrder.sub_teacher_name);
            // The empty check only guards against parsing nothing. A non-empty status that is not
            // a whole number still makes Integer.parseInt throw NumberFormatException out of
            // bindData.
            if (!TextUtils.isEmpty(subOrder.sub_status)) {
                // Codes 3 and 4 set their own label text and show the view. Codes 1 and 2, and any
                // code not listed, hide it.
                switch (Integer.parseInt(subOrder.sub_status)) {
                    case 1:
                        tvOrderStatus.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvOrderStatus.setVisibility(View.GONE);
                        break;
                    case 3:
                        tvOrderStatus.setText("已退班");
                        tvOrderStatus.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tvOrderStatus.setText("已转班");
                        tvOrderStatus.setVisibility(View.VISIBLE);
                        break;
                    // Code 6 shows the view without setting text, so it displays whatever text the
                    // view currently holds. On a recycled row, that can be the label written for
                    // an earlier code-3 or code-4 item.
                    case 6:
                        tvOrderStatus.setVisibility(View.VISIBLE);
                        break;
                    default:
                        tvOrderStatus.setVisibility(View.GONE);
                        break;
                }
            } else {
                tvOrderStatus.setVisibility(View.GONE);
            }
        }
    }


}
