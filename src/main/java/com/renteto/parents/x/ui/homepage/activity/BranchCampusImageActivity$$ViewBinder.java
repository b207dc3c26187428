/*
 * Stores the views with ids indicator and pager under source in BranchCampusImageActivity's fields
 * of the same names, and nulls both on unbind.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Binds the views and clicks of BranchCampusImageActivity by id.
public class BranchCampusImageActivity$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.activity.BranchCampusImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws on a missing id, naming the field from its description; castView then
    // types the view.
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
  }

  /**
   * Leaves both fields null until the next bind.
   */
  @Override
  public void unbind(T target) {
    target.indicator = null;
    target.pager = null;
  }
}
