/*
 * Builds a three-tab pager of coupon lists from a map keyed by status label: "Unused", "Expired"
 * and "Used" for tabs 0, 1 and 2. Each tab title appends that group's total when its key is
 * present. Each page is a new CouponsFragment whose arguments carry that group's CouponData under
 * "coupons", and only the unused page also sets ownHeader to true. The map must be non-null,
 * because every lookup reads it directly.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.CouponResult;
import com.renteto.parents.jerryschool.ui.mine.fragment.CouponsFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.Map;

public class CouponPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    /**
     * Keyed by the same Chinese status labels that are shown as tab titles; a missing key leaves
     * the tab without a count and its fragment without coupon data.
     */
    private Map<String, CouponResult.CouponData> coupons;

    public CouponPagerAdapter(FragmentManager fragmentManager, Map<String, CouponResult.CouponData> coupons) {
        super(fragmentManager);
        this.coupons = coupons;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        }
        TextView tabTv = (TextView) convertView;
        tabTv.setPadding(20, 0, 20, 0);
        tabTv.setText(getTabTitle(position));
        return convertView;
    }

    private String getTabTitle(int position) {
        // Positions above 2 fall through to an empty title.
        String title = "";
        switch (position) {
            case 0:
                if (coupons.containsKey("未使用")) {
                    CouponResult.CouponData couponData = coupons.get("未使用");
                    // With a total of 3, the tab reads "Unused(3)".
                    title = "未使用(" + couponData.getTotal() + ")";
                } else {
                    title = "未使用";
                }
                break;
            case 1:
                if (coupons.containsKey("已过期")) {
                    CouponResult.CouponData couponData = coupons.get("已过期");
                    title = "已过期(" + couponData.getTotal() + ")";
                } else {
                    title = "已过期";
                }
                break;
            case 2:
                if (coupons.containsKey("已使用")) {
                    CouponResult.CouponData couponData = coupons.get("已使用");
                    title = "已使用(" + couponData.getTotal() + ")";
                } else {
                    title = "已使用";
                }
                break;
        }
        return title;
    }


    @Override
    public Fragment getFragmentForPage(int position) {
        CouponsFragment couponsFragment = new CouponsFragment();
        Bundle args = new Bundle();
        switch (position) {
            case 0:
                if (coupons.containsKey("未使用")) {
                    CouponResult.CouponData couponData = coupons.get("未使用");
                    args.putSerializable("coupons", couponData);
                    args.putBoolean("ownHeader", true);
                }
                break;
            case 1:
                if (coupons.containsKey("已过期")) {
                    CouponResult.CouponData couponData = coupons.get("已过期");
                    args.putSerializable("coupons", couponData);
                }
                break;
            case 2:
                if (coupons.containsKey("已使用")) {
                    CouponResult.CouponData couponData = coupons.get("已使用");
                    args.putSerializable("coupons", couponData);
                }
                break;
        }
        // The bundle is set even when empty, so a missing group still produces a fragment, just
        // with no coupons argument.
        couponsFragment.setArguments(args);
        return couponsFragment;
    }
}
