/*
 * Connects the five view fields of a LessonPlansLayout to views in its inflated layout: the open
 * and end dates, the lesson count, the total time and the plan list. bind finds each required id
 * in source, casts it to the field's type and stores it on the target, and fails with the field's
 * name if an id is absent. unbind sets all five fields back to null.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class LessonPlansLayout$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.widget.LessonPlansLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lessonOpenDate, "field 'lessonOpenDate'");
    target.lessonOpenDate = finder.castView(view, R.id.lessonOpenDate, "field 'lessonOpenDate'");
    view = finder.findRequiredView(source, R.id.lessonEndDate, "field 'lessonEndDate'");
    target.lessonEndDate = finder.castView(view, R.id.lessonEndDate, "field 'lessonEndDate'");
    view = finder.findRequiredView(source, R.id.totalLessons, "field 'totalLessons'");
    target.totalLessons = finder.castView(view, R.id.totalLessons, "field 'totalLessons'");
    view = finder.findRequiredView(source, R.id.totalLessonTimes, "field 'totalLessonTimes'");
    target.totalLessonTimes = finder.castView(view, R.id.totalLessonTimes, "field 'totalLessonTimes'");
    view = finder.findRequiredView(source, R.id.lessonPlansList, "field 'lessonPlansList'");
    target.lessonPlansList = finder.castView(view, R.id.lessonPlansList, "field 'lessonPlansList'");
  }

  @Override public void unbind(T target) {
    target.lessonOpenDate = null;
    target.lessonEndDate = null;
    target.totalLessons = null;
    target.totalLessonTimes = null;
    target.lessonPlansList = null;
  }
}
