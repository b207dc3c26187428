/*
 * Binds the eight views of the withdrawal detail screen into the activity's fields: the amount,
 * the apply and to-account dates, their status boxes and status texts, and the timeline text. Each
 * lookup requires the id in source and casts the view to the field's declared type. A CheckBox or
 * CheckedTextView field bound to a widget of another type therefore fails here rather than later.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class WithDrawDetailActivity$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.activity.WithDrawDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.withdrawAmount, "field 'withdrawAmount'");
    target.withdrawAmount = finder.castView(view, R.id.withdrawAmount, "field 'withdrawAmount'");
    view = finder.findRequiredView(source, R.id.applyDateStatus, "field 'applyDateStatus'");
    target.applyDateStatus = finder.castView(view, R.id.applyDateStatus, "field 'applyDateStatus'");
    view = finder.findRequiredView(source, R.id.applyDate, "field 'applyDate'");
    target.applyDate = finder.castView(view, R.id.applyDate, "field 'applyDate'");
    view = finder.findRequiredView(source, R.id.applyStatus, "field 'applyStatus'");
    target.applyStatus = finder.castView(view, R.id.applyStatus, "field 'applyStatus'");
    view = finder.findRequiredView(source, R.id.toAccountDateStatus, "field 'toAccountDateStatus'");
    target.toAccountDateStatus = finder.castView(view, R.id.toAccountDateStatus, "field 'toAccountDateStatus'");
    view = finder.findRequiredView(source, R.id.toAccountDate, "field 'toAccountDate'");
    target.toAccountDate = finder.castView(view, R.id.toAccountDate, "field 'toAccountDate'");
    view = finder.findRequiredView(source, R.id.toAccountStatus, "field 'toAccountStatus'");
    target.toAccountStatus = finder.castView(view, R.id.toAccountStatus, "field 'toAccountStatus'");
    view = finder.findRequiredView(source, R.id.withDrawLifeLine, "field 'withDrawLifeLine'");
    target.withDrawLifeLine = finder.castView(view, R.id.withDrawLifeLine, "field 'withDrawLifeLine'");
  }

  /**
   * Nulls every bound field so the activity keeps no view references after unbinding. The fields
   * must not be used after this point.
   */
  @Override
  public void unbind(T target) {
    target.withdrawAmount = null;
    target.applyDateStatus = null;
    target.applyDate = null;
    target.applyStatus = null;
    target.toAccountDateStatus = null;
    target.toAccountDate = null;
    target.toAccountStatus = null;
    target.withDrawLifeLine = null;
  }
}
