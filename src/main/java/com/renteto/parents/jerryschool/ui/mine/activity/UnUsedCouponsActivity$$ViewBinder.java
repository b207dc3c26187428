/*
 * Binds UnUsedCouponsActivity's checker image, count text and coupon list. It also routes clicks
 * on the disableCoupon view, which has no field of its own, to onClick(View). Every lookup fails
 * with its quoted description if the id is missing, and unbind nulls the three fields but leaves
 * the listener in place.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

public class UnUsedCouponsActivity$$ViewBinder<T extends UnUsedCouponsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.disableCouponChecker, "field 'disableCouponChecker'");
    target.disableCouponChecker = finder.castView(view, R.id.disableCouponChecker, "field 'disableCouponChecker'");
    view = finder.findRequiredView(source, R.id.unUsedCouponsAmount, "field 'unUsedCouponsAmount'");
    target.unUsedCouponsAmount = finder.castView(view, R.id.unUsedCouponsAmount, "field 'unUsedCouponsAmount'");
    view = finder.findRequiredView(source, R.id.unUsedCouponsList, "field 'unUsedCouponsList'");
    target.unUsedCouponsList = finder.castView(view, R.id.unUsedCouponsList, "field 'unUsedCouponsList'");
    // The click target is the disableCoupon view, not the checker image bound above; the image
    // only shows the state.
    view = finder.findRequiredView(source, R.id.disableCoupon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.disableCouponChecker = null;
    target.unUsedCouponsAmount = null;
    target.unUsedCouponsList = null;
  }
}
