/*
 * Sets the icon and name fields of FeaturedCategoriesAdapter.ViewHolder from the required ids icon
 * and name. Each lookup fails with its field named if the id is missing.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Binds the views and clicks of FeaturedCategoriesAdapter.ViewHolder by id.
public class FeaturedCategoriesAdapter$ViewHolder$$ViewBinder<T extends com.renteto.parents.app.ui.homepage.adapter.FeaturedCategoriesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields on unbind lets the holder outlive its old views without keeping them.
    target.icon = null;
    target.name = null;
  }
}
