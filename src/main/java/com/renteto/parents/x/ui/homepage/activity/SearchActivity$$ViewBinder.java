/*
 * Looks up eight views under source and stores each in the SearchActivity field of the same name;
 * unbind clears all eight.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Binds the views and clicks of SearchActivity by id.
public class SearchActivity$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // histories and history are different ids bound to different fields, so both views must exist.
    view = finder.findRequiredView(source, R.id.histories, "field 'histories'");
    target.histories = finder.castView(view, R.id.histories, "field 'histories'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.inputBox, "field 'inputBox'");
    // Every lookup throws on a missing id, with the quoted field name in the message, and castView
    // fails the same way on a view of the wrong type.
    target.inputBox = finder.castView(view, R.id.inputBox, "field 'inputBox'");
    view = finder.findRequiredView(source, R.id.historyAnchor, "field 'historyAnchor'");
    target.historyAnchor = finder.castView(view, R.id.historyAnchor, "field 'historyAnchor'");
    view = finder.findRequiredView(source, R.id.history, "field 'history'");
    target.history = finder.castView(view, R.id.history, "field 'history'");
    // search_popwindow and search_layout keep their underscores because each field is matched to
    // the id of the same spelling.
    view = finder.findRequiredView(source, R.id.search_popwindow, "field 'search_popwindow'");
    target.search_popwindow = finder.castView(view, R.id.search_popwindow, "field 'search_popwindow'");
    view = finder.findRequiredView(source, R.id.search_layout, "field 'search_layout'");
    target.search_layout = finder.castView(view, R.id.search_layout, "field 'search_layout'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = finder.castView(view, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields stay null until bind runs again.
    target.histories = null;
    target.cancel = null;
    target.inputBox = null;
    target.historyAnchor = null;
    target.history = null;
    target.search_popwindow = null;
    target.search_layout = null;
    target.divider = null;
  }
}
