/*
 * Binds the four views of ChildrenCoursesActivity. bind looks up each required id in the source,
 * casts the view to the field's type and stores it on the target, and unbind sets all four fields
 * back to null. findRequiredView fails with an error naming the field when an id is missing from
 * the layout.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class ChildrenCoursesActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.ChildrenCoursesActivity> implements ButterKnife.ViewBinder<T> {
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
    // Clearing the fields drops the activity's references to the view hierarchy once unbinding
    // happens.
    target.indicator = null;
    target.childrenCourses = null;
    target.childrenPager = null;
    target.emptyPage = null;
  }
}
