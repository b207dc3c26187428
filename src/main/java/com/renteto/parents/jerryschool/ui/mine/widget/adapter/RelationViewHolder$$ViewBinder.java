/*
 * Connects the relationName CheckedTextView and the relationChecker CheckBox of a
 * RelationViewHolder through ButterKnife. bind requires both ids in the source view and casts each
 * view into its field; unbind nulls both fields so the holder drops the row's views.
 */
package com.renteto.parents.jerryschool.ui.mine.widget.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class RelationViewHolder$$ViewBinder<T extends RelationViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relationName, "field 'relationName'");
    target.relationName = finder.castView(view, R.id.relationName, "field 'relationName'");
    view = finder.findRequiredView(source, R.id.relationChecker, "field 'relationChecker'");
    target.relationChecker = finder.castView(view, R.id.relationChecker, "field 'relationChecker'");
  }

  @Override
  public void unbind(T target) {
    target.relationName = null;
    target.relationChecker = null;
  }
}
