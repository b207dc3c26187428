/*
 * Binds the banner ImageView of a CampusBannerAdapter.CarouselViewHolder by looking up its id in
 * the page layout and casting it; unbind clears that field to null.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class CampusBannerAdapter$CarouselViewHolder$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.homepage.adapter.CampusBannerAdapter.CarouselViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.banner = finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
  }

  @Override public void unbind(T target) {
    target.banner = null;
  }
}
