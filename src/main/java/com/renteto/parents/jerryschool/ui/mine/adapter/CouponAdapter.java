/*
 * A plain BaseAdapter that shows each coupon in a CouponLayout, reusing the recycled view when one
 * is passed in.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.aft.tools.Data;

import com.renteto.parents.jerryschool.api.result.CouponResult;
import com.renteto.parents.jerryschool.ui.mine.widget.CouponLayout;

import java.util.List;

public class CouponAdapter extends BaseAdapter {

    private List<CouponResult.CouponData.Coupon> coupons;

    public CouponAdapter(List<CouponResult.CouponData.Coupon> coupons) {
        this.coupons = coupons;
    }

    @Override
    public int getCount() {
        return Data.getSize(coupons);
    }

    public CouponResult.CouponData.Coupon getCouponAt(int position) {
        // Has no bounds or null check, so callers must pass a position below getCount.
        return coupons.get(position);
    }

    @Override
    public Object getItem(int i) {
        return getCouponAt(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids change whenever the list order changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        CouponLayout root;
        if (convertView == null) {
            root = new CouponLayout(viewGroup.getContext());
        } else {
            // The cast assumes every recycled view was created by this adapter as a CouponLayout.
            root = (CouponLayout) convertView;
        }
        root.bindCoupon(getCouponAt(i));
        return root;
    }
}
