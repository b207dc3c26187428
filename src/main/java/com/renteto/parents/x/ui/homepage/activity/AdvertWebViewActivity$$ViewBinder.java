/*
 * Stores the views with ids client and loadingBar under source in AdvertWebViewActivity's fields
 * of the same names, and nulls both on unbind.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Binds the views and clicks of AdvertWebViewActivity by id.
public class AdvertWebViewActivity$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.activity.AdvertWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws here with the quoted field description, and castView types the view to
    // the field.
    view = finder.findRequiredView(source, R.id.client, "field 'client'");
    target.client = finder.castView(view, R.id.client, "field 'client'");
    view = finder.findRequiredView(source, R.id.loadingBar, "field 'loadingBar'");
    target.loadingBar = finder.castView(view, R.id.loadingBar, "field 'loadingBar'");
  }

  @Override
  public void unbind(T target) {
    // After this the activity holds no view references until bound again.
    target.client = null;
    target.loadingBar = null;
  }
}
