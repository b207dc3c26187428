/*
 * Binds the sign-up benefit fragment's four text views from the inflated source. The rule button
 * and the query link also get debounced click listeners. Both listeners call viewsOnClick, which
 * tells them apart by view id. The title and description views are bound as fields only. Every
 * lookup is required, so a layout missing one of these ids fails during bind, and the quoted
 * description appears in the error.
 */
package com.renteto.parents.jerryschool.ui.timetable.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

public class SignUpBenefitFragment$$ViewBinder<T extends SignUpBenefitFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cbtn_watch_rule, "field 'cbtn_watch_rule' and method 'viewsOnClick'");
    target.cbtn_watch_rule = finder.castView(view, R.id.cbtn_watch_rule, "field 'cbtn_watch_rule'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.viewsOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_query_course_benefit, "field 'tv_query_course_benefit' and method 'viewsOnClick'");
    target.tv_query_course_benefit = finder.castView(view, R.id.tv_query_course_benefit, "field 'tv_query_course_benefit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.viewsOnClick(p0);
        }
      });
    // Title and description are display-only, so they are looked up and cast without a listener.
    target.tv_course_benefit_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_course_benefit_title, "field 'tv_course_benefit_title'"), R.id.tv_course_benefit_title, "field 'tv_course_benefit_title'");
    target.tv_course_benefit_describe = finder.castView((View) finder.findRequiredView(source, R.id.tv_course_benefit_describe, "field 'tv_course_benefit_describe'"), R.id.tv_course_benefit_describe, "field 'tv_course_benefit_describe'");
  }

  @Override
  public void unbind(T target) {
    // Drops every reference that bind set, covering the same four fields.
    target.cbtn_watch_rule = null;
    target.tv_query_course_benefit = null;
    target.tv_course_benefit_title = null;
    target.tv_course_benefit_describe = null;
  }
}
