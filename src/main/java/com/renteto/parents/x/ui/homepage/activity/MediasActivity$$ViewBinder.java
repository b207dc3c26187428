/*
 * Binds MediasActivity's three view fields: bind finds each required view by id through the
 * ButterKnife Finder, casts it, and assigns the field, and unbind sets the fields back to null.
 * The fields are assigned directly, so they must not be private.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.EmptyPageLayout;

public class MediasActivity$$ViewBinder<T extends MediasActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the exception ButterKnife raises when the layout lacks
    // this id.
    view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'medias'");
    target.medias = finder.castView(view, R.id.swipe_target, "field 'medias'");
    view = (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = (View) finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  /**
   * Dropping the references lets the views be released together with the layout once the target is
   * finished with them.
   */
  @Override
  public void unbind(T target) {
    target.medias = null;
    target.swipeToLoadLayout = null;
    target.emptyPage = null;
  }
}
