/*
 * Binds MessageActivity's list, empty page and SwipeToLoadLayout: bind finds each required view by
 * id through the ButterKnife Finder, casts it, and assigns the field, and unbind nulls all three.
 * The fields are set directly, so they must not be private.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.EmptyPageLayout;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id swipe_target is the one SwipeToLoadLayout uses for its scrolling child.
    view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'messageList'");
    target.messageList = finder.castView(view, R.id.swipe_target, "field 'messageList'");
    view = (View) finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = (View) finder.findRequiredView(source, R.id.stl_load_more, "field 'stl_load_more'");
    target.stl_load_more = finder.castView(view, R.id.stl_load_more, "field 'stl_load_more'");
  }

  /**
   * Clearing the fields stops the target from holding views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.messageList = null;
    target.emptyPage = null;
    target.stl_load_more = null;
  }
}
