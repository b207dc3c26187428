/*
 * Fills the seven view fields of a RecommendedCoursesAdapter.ViewHolder from a row's layout, and
 * clears them again. ButterKnife calls bind with a Finder and the row's root as the source. Each
 * field is looked up by its resource id and cast to the field's declared type. unbind then sets
 * the same seven fields to null, so the holder keeps no references to the row's views.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Binds the views and clicks of RecommendedCoursesAdapter.ViewHolder by id.
public class RecommendedCoursesAdapter$ViewHolder$$ViewBinder<T extends com.renteto.parents.app.ui.homepage.adapter.RecommendedCoursesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps first finds the view by id, and findRequiredView throws with the quoted
   * field description if the layout lacks that id. It then casts the view to the type of the field
   * it fills.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivRecommendedCourses, "field 'ivRecommendedCourses'");
    target.ivRecommendedCourses = finder.castView(view, R.id.ivRecommendedCourses, "field 'ivRecommendedCourses'");
    view = finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tvCourseName, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tvCoursePrice, "field 'tvCoursePrice'");
    target.tvCoursePrice = finder.castView(view, R.id.tvCoursePrice, "field 'tvCoursePrice'");
    view = finder.findRequiredView(source, R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
    target.tvLessonTeacher = finder.castView(view, R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
    view = finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'");
    target.tvCourseDate = finder.castView(view, R.id.tvCourseDate, "field 'tvCourseDate'");
    view = finder.findRequiredView(source, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    target.tvCourseLocation = finder.castView(view, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    view = finder.findRequiredView(source, R.id.ivTipStatus, "field 'ivTipStatus'");
    target.ivTipStatus = finder.castView(view, R.id.ivTipStatus, "field 'ivTipStatus'");
  }

  /**
   * Clears exactly the fields that bind assigns. Any field added to bind needs a matching null
   * here.
   */
  @Override
  public void unbind(T target) {
    target.ivRecommendedCourses = null;
    target.tvCourseName = null;
    target.tvCoursePrice = null;
    target.tvLessonTeacher = null;
    target.tvCourseDate = null;
    target.tvCourseLocation = null;
    target.ivTipStatus = null;
  }
}
