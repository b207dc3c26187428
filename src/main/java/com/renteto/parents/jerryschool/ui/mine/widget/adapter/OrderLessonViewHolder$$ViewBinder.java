/*
 * Connects the four lesson-row TextViews of an OrderLessonViewHolder through ButterKnife. bind
 * looks up each one by id in the given source as a required view, so a layout lacking any of the
 * four ids fails with the quoted field name in the message; it then casts the view into its field.
 * unbind sets all four fields back to null, so the holder no longer references the row's views.
 */
package com.renteto.parents.jerryschool.ui.mine.widget.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class OrderLessonViewHolder$$ViewBinder<T extends OrderLessonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lessonOpenDate, "field 'lessonOpenDate'");
    target.lessonOpenDate = finder.castView(view, R.id.lessonOpenDate, "field 'lessonOpenDate'");
    view = finder.findRequiredView(source, R.id.lessonPeriod, "field 'lessonPeriod'");
    target.lessonPeriod = finder.castView(view, R.id.lessonPeriod, "field 'lessonPeriod'");
    view = finder.findRequiredView(source, R.id.lessonTeacher, "field 'lessonTeacher'");
    target.lessonTeacher = finder.castView(view, R.id.lessonTeacher, "field 'lessonTeacher'");
    view = finder.findRequiredView(source, R.id.finishStatus, "field 'finishStatus'");
    target.finishStatus = finder.castView(view, R.id.finishStatus, "field 'finishStatus'");
  }

  @Override
  public void unbind(T target) {
    target.lessonOpenDate = null;
    target.lessonPeriod = null;
    target.lessonTeacher = null;
    target.finishStatus = null;
  }
}
