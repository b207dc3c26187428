/*
 * Assigns TimeTableViewHolder's six annotated fields from one timetable row and clears them again.
 * ButterKnife locates it by the holder's class name plus $$ViewBinder, and it shares the holder's
 * package to reach package-private fields. Each view is required, so a layout missing any of the
 * six ids fails during bind, naming the field.
 */
package com.renteto.parents.jerryschool.ui.timetable.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class TimeTableViewHolder$$ViewBinder<T extends TimeTableViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
    view = finder.findRequiredView(source, R.id.lessonDate, "field 'lessonDate'");
    target.lessonDate = finder.castView(view, R.id.lessonDate, "field 'lessonDate'");
    view = finder.findRequiredView(source, R.id.childHead, "field 'childHead'");
    target.childHead = finder.castView(view, R.id.childHead, "field 'childHead'");
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = finder.castView(view, R.id.childName, "field 'childName'");
    view = finder.findRequiredView(source, R.id.schoolName, "field 'schoolName'");
    target.schoolName = finder.castView(view, R.id.schoolName, "field 'schoolName'");
    view = finder.findRequiredView(source, R.id.schoolAddr, "field 'schoolAddr'");
    target.schoolAddr = finder.castView(view, R.id.schoolAddr, "field 'schoolAddr'");
  }

  /**
   * Nulling the fields drops the holder's references to the row so the views can be released.
   */
  @Override public void unbind(T target) {
    target.lessonName = null;
    target.lessonDate = null;
    target.childHead = null;
    target.childName = null;
    target.schoolName = null;
    target.schoolAddr = null;
  }
}
