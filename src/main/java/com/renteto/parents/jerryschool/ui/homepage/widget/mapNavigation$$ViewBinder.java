/*
 * Binds the six view fields of mapNavigation, a tab text and its container for each of its three
 * tabs, to views found by id through ButterKnife's Finder; unbind sets them back to null.
 * findRequiredView fails when an id is missing from the source, and castView casts each view to
 * its field's type. The quoted string names the field in error messages.
 */
package com.renteto.parents.jerryschool.ui.homepage.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class mapNavigation$$ViewBinder<T extends mapNavigation> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused: each id is looked up and then cast into its field, one pair per field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_location_choose, "field 'tvLocationChoose'");
    target.tvLocationChoose = finder.castView(view, R.id.tv_location_choose, "field 'tvLocationChoose'");
    view = finder.findRequiredView(source, R.id.oneCategory, "field 'oneCategory'");
    target.oneCategory = finder.castView(view, R.id.oneCategory, "field 'oneCategory'");
    view = finder.findRequiredView(source, R.id.tv_classes_choose, "field 'tvClassesChoose'");
    target.tvClassesChoose = finder.castView(view, R.id.tv_classes_choose, "field 'tvClassesChoose'");
    view = finder.findRequiredView(source, R.id.twoCategory, "field 'twoCategory'");
    target.twoCategory = finder.castView(view, R.id.twoCategory, "field 'twoCategory'");
    view = finder.findRequiredView(source, R.id.tv_order_choose, "field 'tvOrderChoose'");
    target.tvOrderChoose = finder.castView(view, R.id.tv_order_choose, "field 'tvOrderChoose'");
    view = finder.findRequiredView(source, R.id.threeCategory, "field 'threeCategory'");
    target.threeCategory = finder.castView(view, R.id.threeCategory, "field 'threeCategory'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the inflated views be released after unbinding.
    target.tvLocationChoose = null;
    target.oneCategory = null;
    target.tvClassesChoose = null;
    target.twoCategory = null;
    target.tvOrderChoose = null;
    target.threeCategory = null;
  }
}
