/*
 * Copies the three row views of a HomeWorkImagesVH into its fields when the holder binds, and
 * clears them again on unbind.
 */
package com.renteto.parents.x.homework.ui.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds the picture, the delete badge and the add tile of a HomeWorkImagesVH.
 */
public class HomeWorkImagesVH$$ViewBinder<T extends HomeWorkImagesVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source and cast to its field's type; a missing id stops
   * binding with an error naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.homeWorkDelete, "field 'homeWorkDelete'");
    target.homeWorkDelete = finder.castView(view, R.id.homeWorkDelete, "field 'homeWorkDelete'");
    view = finder.findRequiredView(source, R.id.homeWorkImage, "field 'homeWorkImage'");
    target.homeWorkImage = finder.castView(view, R.id.homeWorkImage, "field 'homeWorkImage'");
    view = finder.findRequiredView(source, R.id.homeworkAdd, "field 'homeworkAdd'");
    target.homeworkAdd = finder.castView(view, R.id.homeworkAdd, "field 'homeworkAdd'");
  }

  /**
   * Nulls the fields so the holder keeps no views.
   */
  @Override public void unbind(T target) {
    target.homeWorkDelete = null;
    target.homeWorkImage = null;
    target.homeworkAdd = null;
  }
}
