/*
 * Binds the popup's three views by id into its fields, and sets those fields to null on unbind.
 * findRequiredView fails with the quoted field description when an id is missing from the source,
 * and castView casts the view to the field's type.
 */
package com.renteto.parents.x.ui.timetable.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class AppointLessonTimeSelectorPopupWindow$$ViewBinder<T extends AppointLessonTimeSelectorPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.lessonPlanCounter = finder.castView((View) finder.findRequiredView(source, R.id.lessonPlanCounter, "field 'lessonPlanCounter'"), R.id.lessonPlanCounter, "field 'lessonPlanCounter'");
    target.lessonPlans = finder.castView((View) finder.findRequiredView(source, R.id.lessonPlans, "field 'lessonPlans'"), R.id.lessonPlans, "field 'lessonPlans'");
    target.ok = finder.castView((View) finder.findRequiredView(source, R.id.ok, "field 'ok'"), R.id.ok, "field 'ok'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the popup's references to the views once they are unbound.
    target.lessonPlanCounter = null;
    target.lessonPlans = null;
    target.ok = null;
  }
}
