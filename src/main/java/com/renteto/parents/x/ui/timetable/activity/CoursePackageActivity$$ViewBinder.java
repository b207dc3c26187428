/*
 * Gives CoursePackageActivity its packages list and its empty page from the layout, both required,
 * and sets them back to null on unbind.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Binds the views and clicks of CoursePackageActivity by id.
public class CoursePackageActivity$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.activity.CoursePackageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.packages, "field 'packages'");
    target.packages = finder.castView(view, R.id.packages, "field 'packages'");
    // emptyPage is cast to its field type, so the layout must hold a view of that type at
    // R.id.emptyPage.
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override
  public void unbind(T target) {
    target.packages = null;
    target.emptyPage = null;
  }
}
