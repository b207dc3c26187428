/*
 * Wires the three buttons of the photo selector popup to its onClick handler. For each id, bind
 * looks up the required view in source and installs a click listener that passes the clicked view
 * to target.onClick. If a view is missing, findRequiredView fails instead of returning null.
 */
package com.renteto.parents.jerryschool.ui.mine.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

public class PhotoSelectorPopupWindow$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.view.PhotoSelectorPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // R.id.takePhoto
    view = finder.findRequiredView(source, R.id.takePhoto, "method 'onClick'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap produces a single
    // onClick call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // R.id.fromAlbum
    view = finder.findRequiredView(source, R.id.fromAlbum, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // R.id.cancel
    view = finder.findRequiredView(source, R.id.cancel, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * There is nothing to release here because bind stores no view references on target.
   */
  @Override
  public void unbind(T target) {
  }
}
