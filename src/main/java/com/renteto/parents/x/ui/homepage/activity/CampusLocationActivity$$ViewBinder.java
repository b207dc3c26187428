/*
 * Stores the view with id map under source in CampusLocationActivity's map field, and nulls it on
 * unbind.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Binds the views and clicks of CampusLocationActivity by id.
public class CampusLocationActivity$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.activity.CampusLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if no view with that id exists when bind runs.
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = finder.castView(view, R.id.map, "field 'map'");
  }

  @Override
  public void unbind(T target) {
    target.map = null;
  }
}
