/*
 * Sets CarouselViewHolder.carousel from the layout view with id pic_home, and clears it on unbind.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Binds the views and clicks of HomePageBannerAdapter.CarouselViewHolder by id.
public class HomePageBannerAdapter$CarouselViewHolder$$ViewBinder<T extends com.renteto.parents.app.ui.homepage.adapter.HomePageBannerAdapter.CarouselViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id name and the field name differ: id pic_home feeds field carousel. The lookup fails if
    // pic_home is absent from the layout.
    view = finder.findRequiredView(source, R.id.pic_home, "field 'carousel'");
    target.carousel = finder.castView(view, R.id.pic_home, "field 'carousel'");
  }

  @Override
  public void unbind(T target) {
    target.carousel = null;
  }
}
