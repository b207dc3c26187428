/*
 * Binds the checker CheckBox and the time CheckedTextView of a LessonTimeSelectorViewHolder by
 * looking up each required id under the given source and casting it into its field. unbind sets
 * both fields back to null.
 */
package com.renteto.parents.jerryschool.ui.timetable.widget.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class LessonTimeSelectorViewHolder$$ViewBinder<T extends LessonTimeSelectorViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checker, "field 'checker'");
    target.checker = finder.castView(view, R.id.checker, "field 'checker'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.checker = null;
    target.time = null;
  }
}
