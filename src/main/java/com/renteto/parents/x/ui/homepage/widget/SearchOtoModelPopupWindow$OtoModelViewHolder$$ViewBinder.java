/*
 * Fills oto_title and oto_right on an OtoModelViewHolder from its row view by id, failing at bind
 * time if either view is missing or of the wrong type, and nulls both in unbind.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Binds the views and clicks of SearchOtoModelPopupWindow.OtoModelViewHolder by id.
public class SearchOtoModelPopupWindow$OtoModelViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.widget.SearchOtoModelPopupWindow.OtoModelViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oto_title, "field 'oto_title'");
    target.oto_title = finder.castView(view, R.id.oto_title, "field 'oto_title'");
    view = finder.findRequiredView(source, R.id.oto_right, "field 'oto_right'");
    target.oto_right = finder.castView(view, R.id.oto_right, "field 'oto_right'");
  }

  @Override
  public void unbind(T target) {
    // Any use of these fields after unbind and before the next bind finds null.
    target.oto_title = null;
    target.oto_right = null;
  }
}
