/*
 * Fills TopUpDetailActivity's three TextView fields for amount, pay type and date from the
 * inflated layout. Each lookup fails with its quoted field name if the id is missing. No listeners
 * are attached, so unbind only has to null the three fields.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class TopUpDetailActivity$$ViewBinder<T extends TopUpDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topUpAmount, "field 'topUpAmount'");
    target.topUpAmount = finder.castView(view, R.id.topUpAmount, "field 'topUpAmount'");
    view = finder.findRequiredView(source, R.id.topupType, "field 'topupType'");
    target.topupType = finder.castView(view, R.id.topupType, "field 'topupType'");
    view = finder.findRequiredView(source, R.id.topupDate, "field 'topupDate'");
    target.topupDate = finder.castView(view, R.id.topupDate, "field 'topupDate'");
  }

  @Override public void unbind(T target) {
    target.topUpAmount = null;
    target.topupType = null;
    target.topupDate = null;
  }
}
