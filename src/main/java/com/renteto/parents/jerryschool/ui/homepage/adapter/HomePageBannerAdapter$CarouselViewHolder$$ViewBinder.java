/*
 * Binds the carousel ImageView of a HomePageBannerAdapter.CarouselViewHolder by looking up the
 * pic_home id in the page layout and casting it; unbind clears the field to null.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class HomePageBannerAdapter$CarouselViewHolder$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.homepage.adapter.HomePageBannerAdapter.CarouselViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.carousel = finder.castView((View) finder.findRequiredView(source, R.id.pic_home, "field 'carousel'"), R.id.pic_home, "field 'carousel'");
  }

  @Override public void unbind(T target) {
    target.carousel = null;
  }
}
