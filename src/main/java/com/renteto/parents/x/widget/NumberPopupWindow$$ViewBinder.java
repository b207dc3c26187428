/*
 * Looks up the numberPanel view in NumberPopupWindow's layout and stores it in the window's field.
 * unbind clears the field again.
 */
package com.renteto.parents.x.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Connects NumberPopupWindow's keypad field to the numberPanel view of its layout.
 */
public class NumberPopupWindow$$ViewBinder<T extends NumberPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.numberPanel, "field 'numberPanel'");
    // castView casts the view to the declared type of numberPanel.
    target.numberPanel = finder.castView(view, R.id.numberPanel, "field 'numberPanel'");
  }

  @Override public void unbind(T target) {
    // Drops the window's reference to the panel view.
    target.numberPanel = null;
  }
}
