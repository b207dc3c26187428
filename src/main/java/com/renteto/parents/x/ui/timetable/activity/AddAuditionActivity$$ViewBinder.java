/*
 * Binds ten views of AddAuditionActivity by id when bind runs and sets the same ten back to null
 * in unbind; it attaches no click listeners.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class AddAuditionActivity$$ViewBinder<T extends AddAuditionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are assigned in order, and the first missing id throws, which stops binding and leaves
   * every later field unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each line finds the view as required, which throws with the field named if the id is
    // missing, then casts it to the field's declared type.
    target.auditionDate = finder.castView((View) finder.findRequiredView(source, R.id.auditionDate, "field 'auditionDate'"), R.id.auditionDate, "field 'auditionDate'");
    target.auditionClockTime = finder.castView((View) finder.findRequiredView(source, R.id.auditionClockTime, "field 'auditionClockTime'"), R.id.auditionClockTime, "field 'auditionClockTime'");
    target.auditionWeekDate = finder.castView((View) finder.findRequiredView(source, R.id.auditionWeekDate, "field 'auditionWeekDate'"), R.id.auditionWeekDate, "field 'auditionWeekDate'");
    target.auditionLessonName = finder.castView((View) finder.findRequiredView(source, R.id.auditionLessonName, "field 'auditionLessonName'"), R.id.auditionLessonName, "field 'auditionLessonName'");
    target.auditionLessonNameIndicator = finder.castView((View) finder.findRequiredView(source, R.id.auditionLessonNameIndicator, "field 'auditionLessonNameIndicator'"), R.id.auditionLessonNameIndicator, "field 'auditionLessonNameIndicator'");
    target.auditionDateArea = finder.castView((View) finder.findRequiredView(source, R.id.auditionDateArea, "field 'auditionDateArea'"), R.id.auditionDateArea, "field 'auditionDateArea'");
    target.auditionClockTimeArea = finder.castView((View) finder.findRequiredView(source, R.id.auditionClockTimeArea, "field 'auditionClockTimeArea'"), R.id.auditionClockTimeArea, "field 'auditionClockTimeArea'");
    target.audition = finder.castView((View) finder.findRequiredView(source, R.id.audition, "field 'audition'"), R.id.audition, "field 'audition'");
    target.auditionDateIndicator = finder.castView((View) finder.findRequiredView(source, R.id.auditionDateIndicator, "field 'auditionDateIndicator'"), R.id.auditionDateIndicator, "field 'auditionDateIndicator'");
    // divider skips castView and takes the plain View the finder returns, so its field must accept
    // a View.
    target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  /**
   * unbind nulls exactly the fields bind filled; when a view is added to or removed from bind,
   * this list has to change with it.
   */
  @Override
  public void unbind(T target) {
    target.auditionDate = null;
    target.auditionClockTime = null;
    target.auditionWeekDate = null;
    target.auditionLessonName = null;
    target.auditionLessonNameIndicator = null;
    target.auditionDateArea = null;
    target.auditionClockTimeArea = null;
    target.audition = null;
    target.auditionDateIndicator = null;
    target.divider = null;
  }
}
