/*
 * Fills one course row from a GoodsResponse goods record: a picture loaded by Glide with the
 * default teacher icon shown while it loads, the course name, the teacher name, the opening date
 * and the price formatted through a string resource. Views are looked up once in the constructor
 * and reused for each bind, and bind only forwards to bindData.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.adapter.recycler.CommentViewHolder2;
import com.renteto.parents.jerryschool.R;

/**
 * One course of a campus: picture, name, teacher, opening date and price.
 */
public class CampusCourseVH extends CommentViewHolder2<GoodsResponse.Result.Goods> {
    private final ImageView logo;
    private final TextView name;
    private final TextView teacherName;
    private final TextView openDate;
    private final TextView saleMoney;

    public CampusCourseVH(View itemView) {
        super(itemView);
        logo = (ImageView) itemView.findViewById(R.id.logo);
        name = (TextView) itemView.findViewById(R.id.name);
        teacherName = (TextView) itemView.findViewById(R.id.teacherName);
        openDate = (TextView) itemView.findViewById(R.id.openDate);
        saleMoney = (TextView) itemView.findViewById(R.id.saleMoney);
    }

    public void bind(GoodsResponse.Result.Goods goods, int position) {
        bindData(goods, position);
    }

    @Override
    public void bindData(GoodsResponse.Result.Goods goods, int position) {
        Glide.with(itemView.getContext()).load(goods.teacher_photo).placeholder(R.mipmap.ic_default_teacher).into(logo);
        name.setText(goods.name);
        // An empty or null teacher name shows 待定 instead of a blank field.
        teacherName.setText(TextUtils.isEmpty(goods.teacher_name) ? "待定" : goods.teacher_name);
        openDate.setText(goods.open_date);
        // The price goes through the mall_cost format string with goods.mall_cost as its argument,
        // so its currency sign and layout come from resources.
        saleMoney.setText(itemView.getContext().getString(R.string.mall_cost, goods.mall_cost));
    }
}
