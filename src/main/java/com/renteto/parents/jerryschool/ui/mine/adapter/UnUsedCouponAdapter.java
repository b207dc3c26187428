/*
 * Shows coupons in a BaseAdapter and marks those equal to a single selected coupon. getView reuses
 * an UnUsedCouponLayout row when it can and fills it with the coupon, its selected flag and its
 * position. setSelected redraws the list only when the choice changes.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.aft.tools.Data;

import com.renteto.parents.jerryschool.api.result.CouponResult.CouponData.Coupon;
import com.renteto.parents.jerryschool.ui.mine.widget.UnUsedCouponLayout;

import java.util.List;

public class UnUsedCouponAdapter extends BaseAdapter {
    List<Coupon> items;

    /**
     * May be null, which means no row is marked; rows are matched with equals, not identity.
     */
    private Coupon selected;

    public UnUsedCouponAdapter(List<Coupon> items, Coupon selected) {
        this.items = items;
        this.selected = selected;
    }

    @Override public int getCount() {
        return Data.getSize(items);
    }

    @Override public Object getItem(int position) {
        return getCoupon(position);
    }

    public Coupon getCoupon(int position) {
        return items.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        UnUsedCouponLayout itemView;
        // A recycled view is cast straight to UnUsedCouponLayout, which holds because this adapter
        // creates no other row type.
        if (convertView == null) {
            itemView = new UnUsedCouponLayout(parent.getContext());
        } else {
            itemView = (UnUsedCouponLayout) convertView;
        }
        itemView.setCoupon(getCoupon(position), isSelected(position), position);
        return itemView;
    }

    private boolean isSelected(int position) {
        return selected == null ? false : selected.equals(getCoupon(position));
    }

    public void setSelected(Coupon selected) {
        // From a null choice, any call refreshes the list, including setSelected(null); from a
        // non-null choice, passing an equal coupon causes no refresh.
        if (this.selected != null) {
            if (!this.selected.equals(selected)) {
                this.selected = selected;
                notifyDataSetChanged();
            }
        } else {
            this.selected = selected;
            notifyDataSetChanged();
        }
    }
}
