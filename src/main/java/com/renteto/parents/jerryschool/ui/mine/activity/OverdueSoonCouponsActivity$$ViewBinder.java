/*
 * Connects the expiring-coupons screen's frame layout to its activity field, and clears that field
 * again on unbind.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class OverdueSoonCouponsActivity$$ViewBinder<T extends OverdueSoonCouponsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.outOfDateFrame, "field 'outOfDateFrame'");
    target.outOfDateFrame = finder.castView(view, R.id.outOfDateFrame, "field 'outOfDateFrame'");
  }

  @Override public void unbind(T target) {
    target.outOfDateFrame = null;
  }
}
