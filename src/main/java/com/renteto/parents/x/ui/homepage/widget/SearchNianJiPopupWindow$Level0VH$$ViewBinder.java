/*
 * Finds the leftZ, levelText and levelLayout views of a Level0VH row by id, stores them in the
 * holder's fields and nulls them again in unbind. No click listener is attached here.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Binds the views and clicks of SearchNianJiPopupWindow.Level0VH by id.
public class SearchNianJiPopupWindow$Level0VH$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.widget.SearchNianJiPopupWindow.Level0VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent, and castView throws when the view cannot be
    // the field's type, so every layout used with this holder must keep all three views.
    view = finder.findRequiredView(source, R.id.leftZ, "field 'leftZ'");
    target.leftZ = finder.castView(view, R.id.leftZ, "field 'leftZ'");
    view = finder.findRequiredView(source, R.id.levelText, "field 'levelText'");
    target.levelText = finder.castView(view, R.id.levelText, "field 'levelText'");
    view = finder.findRequiredView(source, R.id.levelLayout, "field 'levelLayout'");
    target.levelLayout = finder.castView(view, R.id.levelLayout, "field 'levelLayout'");
  }

  @Override
  public void unbind(T target) {
    target.leftZ = null;
    target.levelText = null;
    target.levelLayout = null;
  }
}
