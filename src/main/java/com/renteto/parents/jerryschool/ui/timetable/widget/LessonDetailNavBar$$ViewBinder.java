/*
 * Butter Knife binder for LessonDetailNavBar. bind finds the two required views by id, stores them
 * in the target's fields and routes their clicks through DebouncingOnClickListener to
 * target.onClick. unbind clears the fields.
 */
package com.renteto.parents.jerryschool.ui.timetable.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

public class LessonDetailNavBar$$ViewBinder<T extends LessonDetailNavBar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.appointToListen, "field 'appointToListen' and method 'onClick'");
    target.appointToListen = finder.castView(view, R.id.appointToListen, "field 'appointToListen'");
    // The debouncing wrapper drops a second click that arrives before the first one has been
    // processed, so a fast double tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.applyToSignIn, "field 'applyToSignIn' and method 'onClick'");
    target.applyToSignIn = finder.castView(view, R.id.applyToSignIn, "field 'applyToSignIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.appointToListen = null;
    target.applyToSignIn = null;
  }
}
