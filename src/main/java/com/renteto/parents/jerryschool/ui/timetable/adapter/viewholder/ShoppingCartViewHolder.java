/*
 * Caches the package price, discounted price and add-to-cart button of the package-detail bottom
 * row, looked up once from the constructor through findViews.
 */
package com.renteto.parents.jerryschool.ui.timetable.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.widget.CarouseButton;

/**
 * @desrciption 课程包详情_购物车、价格按钮部分
 */
public class ShoppingCartViewHolder extends RecyclerView.ViewHolder {
    public TextView packageCostView;
    public TextView favourablePriceView;
    public CarouseButton addToCartButton;

    public ShoppingCartViewHolder(final View convertView) {
        super(convertView);
        findViews(convertView);
    }

    public void findViews(View convertView) {
        packageCostView = (TextView) convertView.findViewById(R.id.tv_package_cost);
        favourablePriceView = (TextView) convertView.findViewById(R.id.tv_favourable_price);
        // The cast requires the view under this id to be a CarouseButton, otherwise it throws. A
        // missing id leaves the field null.
        addToCartButton = (CarouseButton) convertView.findViewById(R.id.btn_add_shoppingcar);
    }

}
