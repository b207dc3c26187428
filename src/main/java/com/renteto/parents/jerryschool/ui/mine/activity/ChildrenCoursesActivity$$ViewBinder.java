/*
 * Looks up the children-courses screen's indicator, pager, pager container and empty page by id,
 * casts each to its field type, and stores it in the activity. unbind clears all four fields. Each
 * lookup is required, so a missing id or a view of the wrong type fails during bind.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class ChildrenCoursesActivity$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.activity.ChildrenCoursesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.childrenCourses, "field 'childrenCourses'");
    target.childrenCourses = finder.castView(view, R.id.childrenCourses, "field 'childrenCourses'");
    view = finder.findRequiredView(source, R.id.childrenPager, "field 'childrenPager'");
    target.childrenPager = finder.castView(view, R.id.childrenPager, "field 'childrenPager'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so the activity must not touch the views from here on.
    target.indicator = null;
    target.childrenCourses = null;
    target.childrenPager = null;
    target.emptyPage = null;
  }
}
