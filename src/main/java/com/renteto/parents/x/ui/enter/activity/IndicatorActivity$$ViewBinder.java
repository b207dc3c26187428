/*
 * Stores the views with ids indicator and indicatorPage under source in IndicatorActivity's fields
 * of the same names, and nulls both on unbind.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class IndicatorActivity$$ViewBinder<T extends com.renteto.parents.x.ui.enter.activity.IndicatorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws when its id is missing, so bind needs the views to exist already.
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.indicatorPage, "field 'indicatorPage'");
    target.indicatorPage = finder.castView(view, R.id.indicatorPage, "field 'indicatorPage'");
  }

  @Override
  public void unbind(T target) {
    target.indicator = null;
    target.indicatorPage = null;
  }
}
