/*
 * Finds the ivWorkPhoto view in a detail row by id, casts it and stores it on
 * HomeWorkDetailAdapter.HomeWorkViewHolder. unbind sets the field back to null. A missing id makes
 * findRequiredView throw.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HomeWorkDetailAdapter$HomeWorkViewHolder$$ViewBinder<T extends HomeWorkDetailAdapter.HomeWorkViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivWorkPhoto, "field 'ivWorkPhoto'");
    target.ivWorkPhoto = finder.castView(view, R.id.ivWorkPhoto, "field 'ivWorkPhoto'");
  }

  @Override public void unbind(T target) {
    target.ivWorkPhoto = null;
  }
}
