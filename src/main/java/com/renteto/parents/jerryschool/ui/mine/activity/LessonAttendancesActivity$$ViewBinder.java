/*
 * Binds the attendances ListView into LessonAttendancesActivity. There are no click handlers, and
 * unbind nulls the one field.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renteto.parents.jerryschool.R;

public class LessonAttendancesActivity$$ViewBinder<T extends LessonAttendancesActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the layout has no attendancesList.
    view = finder.findRequiredView(source, R.id.attendancesList, "field 'attendancesList'");
    target.attendancesList = finder.castView(view, R.id.attendancesList, "field 'attendancesList'");
  }

  @Override public void unbind(T target) {
    target.attendancesList = null;
  }
}
