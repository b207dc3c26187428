/*
 * Binds and unbinds the single lessonTimePlan TextView of a LessonTimePlanViewHolder. bind looks
 * up the view with id R.id.lessonTimePlan under the given source and casts it into the holder's
 * field, and unbind sets that field back to null.
 */
package com.renteto.parents.jerryschool.ui.timetable.widget.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class LessonTimePlanViewHolder$$ViewBinder<T extends LessonTimePlanViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lessonTimePlan, "field 'lessonTimePlan'");
    target.lessonTimePlan = finder.castView(view, R.id.lessonTimePlan, "field 'lessonTimePlan'");
  }

  @Override public void unbind(T target) {
    target.lessonTimePlan = null;
  }
}
