/*
 * Finds the childName view in a child-picker row and stores it on the holder; unbind clears that
 * field again.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds the name of a ChildViewHolder row.
 */
public class ChildSelectAdapter$ChildViewHolder$$ViewBinder<T extends ChildSelectAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, when the row layout has no view
    // with this id. castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = finder.castView(view, R.id.childName, "field 'childName'");
  }

  @Override public void unbind(T target) {
    // Nulling the field stops the holder from keeping a reference to the row's view.
    target.childName = null;
  }
}
