/*
 * Binds the teacher course page's course counter, empty-page layout, course RecyclerView and
 * SwipeToLoadLayout into TeacherCoursePageFragment. findRequiredView makes binding fail if any id
 * is missing, and unbind sets all four fields back to null.
 */
package com.renteto.parents.jerryschool.ui.homepage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.widget.EmptyPageLayout;

public class TeacherCoursePageFragment$$ViewBinder<T extends TeacherCoursePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.courseCounter, "field 'courseCounter'");
    target.courseCounter = finder.castView(view, R.id.courseCounter, "field 'courseCounter'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    // The courses list is looked up by the swipe_target id, not by an id named courses.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'courses'");
    target.courses = finder.castView(view, R.id.swipe_target, "field 'courses'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the fragment's references to the views once the layout is
    // released.
    target.courseCounter = null;
    target.emptyPage = null;
    target.courses = null;
    target.swipeToLoadLayout = null;
  }
}
