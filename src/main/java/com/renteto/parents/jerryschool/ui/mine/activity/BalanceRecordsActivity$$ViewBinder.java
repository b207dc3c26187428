/*
 * Binds the records screen's list and its swipe-to-load container to the activity's fields by id,
 * and clears both on unbind. Both lookups are required, so a layout missing either id fails during
 * bind.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class BalanceRecordsActivity$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.activity.BalanceRecordsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipToLoadLayout, "field 'swipToLoadLayout'");
    target.swipToLoadLayout = finder.castView(view, R.id.swipToLoadLayout, "field 'swipToLoadLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields drops the activity's references to the bound views.
    target.swipeTarget = null;
    target.swipToLoadLayout = null;
  }
}
