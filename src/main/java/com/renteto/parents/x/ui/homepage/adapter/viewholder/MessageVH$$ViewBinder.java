/*
 * Connects a MessageVH to its notification row layout. bind finds six required views by id in
 * source, casts each to the type of its field and stores it on the target. unbind clears the same
 * six fields. Each view takes a lookup followed by a cast, and the pairs share the one local view
 * variable.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class MessageVH$$ViewBinder<T extends MessageVH> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.itemNotificationImg, "field 'itemNotificationImg'");
    target.itemNotificationImg = finder.castView(view, R.id.itemNotificationImg, "field 'itemNotificationImg'");
    view = (View) finder.findRequiredView(source, R.id.itemNotificationTitle, "field 'itemNotificationTitle'");
    target.itemNotificationTitle = finder.castView(view, R.id.itemNotificationTitle, "field 'itemNotificationTitle'");
    view = (View) finder.findRequiredView(source, R.id.itemNotificationTime, "field 'itemNotificationTime'");
    target.itemNotificationTime = finder.castView(view, R.id.itemNotificationTime, "field 'itemNotificationTime'");
    view = (View) finder.findRequiredView(source, R.id.itemNotificationContent, "field 'itemNotificationContent'");
    target.itemNotificationContent = finder.castView(view, R.id.itemNotificationContent, "field 'itemNotificationContent'");
    view = (View) finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = finder.castView(view, R.id.background, "field 'background'");
    // red is required like the others, so a layout without the red id makes bind fail.
    view = (View) finder.findRequiredView(source, R.id.red, "field 'red'");
    target.red = finder.castView(view, R.id.red, "field 'red'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls every field that bind set, in the same order, so the holder keeps no reference
    // to the row's views through these fields.
    target.itemNotificationImg = null;
    target.itemNotificationTitle = null;
    target.itemNotificationTime = null;
    target.itemNotificationContent = null;
    target.background = null;
    target.red = null;
  }
}
