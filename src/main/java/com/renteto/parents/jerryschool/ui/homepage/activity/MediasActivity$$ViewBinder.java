/*
 * Binds the media grid, its swipe-to-load container and the empty page into a MediasActivity by
 * resource id, casting each to its field type. unbind sets the same three fields to null.
 */
package com.renteto.parents.jerryschool.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class MediasActivity$$ViewBinder<T extends MediasActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'medias'");
    target.medias = finder.castView(view, R.id.swipe_target, "field 'medias'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  /**
   * Must null exactly the fields bind assigned.
   */
  @Override public void unbind(T target) {
    target.medias = null;
    target.swipeToLoadLayout = null;
    target.emptyPage = null;
  }
}
