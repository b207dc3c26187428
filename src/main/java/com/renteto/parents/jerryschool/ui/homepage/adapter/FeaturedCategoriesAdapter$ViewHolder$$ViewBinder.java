/*
 * Wires the icon ImageView and name TextView of a FeaturedCategoriesAdapter.ViewHolder from the
 * row layout by id, casting each to its field type; unbind nulls both fields.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class FeaturedCategoriesAdapter$ViewHolder$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.homepage.adapter.FeaturedCategoriesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.icon = finder.castView((View) finder.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'");
    target.name = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.name = null;
  }
}
