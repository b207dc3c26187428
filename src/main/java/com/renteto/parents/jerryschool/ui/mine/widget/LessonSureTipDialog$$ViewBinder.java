/*
 * Connects the dialog's cancel and ok text views to views in its content layout. bind finds each
 * required id in source, casts it and stores it on the target, and unbind sets both fields back to
 * null.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class LessonSureTipDialog$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.widget.LessonSureTipDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
  }

  @Override public void unbind(T target) {
    target.cancel = null;
    target.ok = null;
  }
}
