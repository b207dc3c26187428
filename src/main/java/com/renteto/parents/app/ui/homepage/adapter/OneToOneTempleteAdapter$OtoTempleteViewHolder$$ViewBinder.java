/*
 * Binds the title, jie and oFlowLayout fields of OtoTempleteViewHolder to views with the same ids,
 * each one required. unbind sets all three back to null.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Binds the views and clicks of OneToOneTempleteAdapter.OtoTempleteViewHolder by id.
public class OneToOneTempleteAdapter$OtoTempleteViewHolder$$ViewBinder<T extends com.renteto.parents.app.ui.homepage.adapter.OneToOneTempleteAdapter.OtoTempleteViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming its field if the id is missing. castView then
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.jie, "field 'jie'");
    target.jie = finder.castView(view, R.id.jie, "field 'jie'");
    view = finder.findRequiredView(source, R.id.oFlowLayout, "field 'oFlowLayout'");
    target.oFlowLayout = finder.castView(view, R.id.oFlowLayout, "field 'oFlowLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the old views.
    target.title = null;
    target.jie = null;
    target.oFlowLayout = null;
  }
}
