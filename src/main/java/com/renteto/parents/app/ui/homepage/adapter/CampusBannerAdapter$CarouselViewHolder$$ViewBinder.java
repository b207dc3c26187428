/*
 * Links CarouselViewHolder's banner field to the view with id banner, and clears it again on
 * unbind.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Binds the views and clicks of CampusBannerAdapter.CarouselViewHolder by id.
public class CampusBannerAdapter$CarouselViewHolder$$ViewBinder<T extends com.renteto.parents.app.ui.homepage.adapter.CampusBannerAdapter.CarouselViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming field 'banner' if the id is absent. castView
    // then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
  }

  @Override
  public void unbind(T target) {
    target.banner = null;
  }
}
