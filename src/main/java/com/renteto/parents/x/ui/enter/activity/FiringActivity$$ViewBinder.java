/*
 * Stores the view with id welcomePage under source in FiringActivity's field of that name, and
 * nulls it on unbind.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class FiringActivity$$ViewBinder<T extends com.renteto.parents.x.ui.enter.activity.FiringActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the id is missing; castView then types the view to the field.
    view = finder.findRequiredView(source, R.id.welcomePage, "field 'welcomePage'");
    target.welcomePage = finder.castView(view, R.id.welcomePage, "field 'welcomePage'");
  }

  @Override
  public void unbind(T target) {
    target.welcomePage = null;
  }
}
