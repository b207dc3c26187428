/*
 * Binds the required city ListView to the activity's citiesList field by id, failing during bind
 * if the layout lacks it, and sets the field back to null on unbind.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class CitySelectorActivity$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.activity.CitySelectorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.citiesList, "field 'citiesList'");
    target.citiesList = finder.castView(view, R.id.citiesList, "field 'citiesList'");
  }

  @Override
  public void unbind(T target) {
    target.citiesList = null;
  }
}
