/*
 * Connects an UnUsedCouponLayout to the children it inflated. Each of the thirteen annotated
 * fields is looked up by id in source, cast to its declared type and stored on the target. No
 * click handlers are attached here. unbind sets the same thirteen fields back to null, so the
 * target must be bound again before any of these views is used.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class UnUsedCouponLayout$$ViewBinder<T extends UnUsedCouponLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is missing, so
        // widget_coupon_selector must contain every id used here.
        target.selector = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.selector, "field 'selector'"), R.id.selector, "field 'selector'");
        target.couponValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.couponValue, "field 'couponValue'"), R.id.couponValue, "field 'couponValue'");
        target.couponType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.couponType, "field 'couponType'"), R.id.couponType, "field 'couponType'");
        target.couponValidityDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.couponValidityDate, "field 'couponValidityDate'"), R.id.couponValidityDate, "field 'couponValidityDate'");
        // castView checks the found view against the field type, so the layout must declare
        // couponHeader as a LinearLayout; the same goes for the RelativeLayout and ImageView
        // fields below.
        target.couponHeader = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.couponHeader, "field 'couponHeader'"), R.id.couponHeader, "field 'couponHeader'");
        target.couponMerchantName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.couponMerchantName, "field 'couponMerchantName'"), R.id.couponMerchantName, "field 'couponMerchantName'");
        target.tuitionUseTo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tuitionUseTo, "field 'tuitionUseTo'"), R.id.tuitionUseTo, "field 'tuitionUseTo'");
        // couponInfo, couponDetailHandler and the detail views are bound here even though
        // setCoupon does not touch them.
        target.couponInfo = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.couponInfo, "field 'couponInfo'"), R.id.couponInfo, "field 'couponInfo'");
        target.couponDetailTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.couponDetailTag, "field 'couponDetailTag'"), R.id.couponDetailTag, "field 'couponDetailTag'");
        target.couponDetailSwitch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.couponDetailSwitch, "field 'couponDetailSwitch'"), R.id.couponDetailSwitch, "field 'couponDetailSwitch'");
        target.couponDetailContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.couponDetailContent, "field 'couponDetailContent'"), R.id.couponDetailContent, "field 'couponDetailContent'");
        target.couponDetailHandler = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.couponDetailHandler, "field 'couponDetailHandler'"), R.id.couponDetailHandler, "field 'couponDetailHandler'");
        // tuitionBkg takes a per-type background in each style method of the layout.
        target.tuitionBkg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tuitionBkg, "field 'tuitionBkg'"), R.id.tuitionBkg, "field 'tuitionBkg'");
    }

    @Override
    public void unbind(T target) {
        // After these assignments every bound field is null, and any call that touches a view
        // before the next bind would fail.
        target.selector = null;
        target.couponValue = null;
        target.couponType = null;
        target.couponValidityDate = null;
        target.couponHeader = null;
        target.couponMerchantName = null;
        target.tuitionUseTo = null;
        target.couponInfo = null;
        target.couponDetailTag = null;
        target.couponDetailSwitch = null;
        target.couponDetailContent = null;
        target.couponDetailHandler = null;
        target.tuitionBkg = null;
    }
}
