/*
 * Binds TradesActivity's single ListView field from the layout, failing with the quoted field name
 * if the id is absent; unbind nulls it again.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class TradesActivity$$ViewBinder<T extends TradesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tradesList, "field 'tradesList'");
    target.tradesList = finder.castView(view, R.id.tradesList, "field 'tradesList'");
  }

  @Override public void unbind(T target) {
    target.tradesList = null;
  }
}
