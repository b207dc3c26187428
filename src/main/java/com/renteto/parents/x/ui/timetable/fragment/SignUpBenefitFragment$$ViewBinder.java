/*
 * Binds four required views of SignUpBenefitFragment into fields of the same names. Two of them,
 * cbtn_watch_rule and tv_query_course_benefit, also send their clicks to the one method
 * viewsOnClick. That method must tell them apart by the view passed in. bind throws if any id is
 * missing from the layout, and unbind nulls all four fields.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

// Binds the views and clicks of SignUpBenefitFragment by id.
public class SignUpBenefitFragment$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.fragment.SignUpBenefitFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cbtn_watch_rule, "field 'cbtn_watch_rule' and method 'viewsOnClick'");
    target.cbtn_watch_rule = finder.castView(view, R.id.cbtn_watch_rule, "field 'cbtn_watch_rule'");
    // A debouncing listener, so a fast double tap reaches viewsOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_course_benefit_title, "field 'tv_course_benefit_title'");
    target.tv_course_benefit_title = finder.castView(view, R.id.tv_course_benefit_title, "field 'tv_course_benefit_title'");
    view = finder.findRequiredView(source, R.id.tv_course_benefit_describe, "field 'tv_course_benefit_describe'");
    target.tv_course_benefit_describe = finder.castView(view, R.id.tv_course_benefit_describe, "field 'tv_course_benefit_describe'");
    // Same handler as cbtn_watch_rule; only the view passed as p0 shows which was tapped.
    view = finder.findRequiredView(source, R.id.tv_query_course_benefit, "field 'tv_query_course_benefit' and method 'viewsOnClick'");
    target.tv_query_course_benefit = finder.castView(view, R.id.tv_query_course_benefit, "field 'tv_query_course_benefit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.cbtn_watch_rule = null;
    target.tv_course_benefit_title = null;
    target.tv_course_benefit_describe = null;
    target.tv_query_course_benefit = null;
  }
}
