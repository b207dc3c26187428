/*
 * Wires the childName TextView of an OrderFilterChildViewHolder through ButterKnife: bind finds
 * the required view by id, failing if it is absent, and casts it into the field; unbind clears the
 * field.
 */
package com.renteto.parents.jerryschool.ui.mine.widget.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class OrderFilterChildViewHolder$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.widget.adapter.OrderFilterChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = finder.castView(view, R.id.childName, "field 'childName'");
  }

  @Override
  public void unbind(T target) {
    target.childName = null;
  }
}
