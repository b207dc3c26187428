/*
 * Binds the result screen's apply-date and to-account-date text views into the activity's fields,
 * requiring each id in source, and clears both fields on unbind.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class WithDrawApplyResultActivity$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.activity.WithDrawApplyResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.applyDate, "field 'applyDate'");
    target.applyDate = finder.castView(view, R.id.applyDate, "field 'applyDate'");
    view = finder.findRequiredView(source, R.id.toAccountDate, "field 'toAccountDate'");
    target.toAccountDate = finder.castView(view, R.id.toAccountDate, "field 'toAccountDate'");
  }

  @Override
  public void unbind(T target) {
    target.applyDate = null;
    target.toAccountDate = null;
  }
}
