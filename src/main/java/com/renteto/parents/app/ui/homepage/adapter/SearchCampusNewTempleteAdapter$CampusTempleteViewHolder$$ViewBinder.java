/*
 * Fills and clears the five view fields of SearchCampusNewTempleteAdapter.CampusTempleteViewHolder
 * for ButterKnife. bind looks up each id in the source through the Finder, and findRequiredView
 * uses the quoted field description in its error when a view is absent. castView then assigns the
 * view to the field of the same name. unbind sets all five fields back to null.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SearchCampusNewTempleteAdapter$CampusTempleteViewHolder$$ViewBinder<T extends com.renteto.parents.app.ui.homepage.adapter.SearchCampusNewTempleteAdapter.CampusTempleteViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.browserCounter, "field 'browserCounter'");
    target.browserCounter = finder.castView(view, R.id.browserCounter, "field 'browserCounter'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.distanceCounter, "field 'distanceCounter'");
    target.distanceCounter = finder.castView(view, R.id.distanceCounter, "field 'distanceCounter'");
  }

  /**
   * Nulling each field drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.logo = null;
    target.name = null;
    target.browserCounter = null;
    target.address = null;
    target.distanceCounter = null;
  }
}
