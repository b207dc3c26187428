/*
 * Wires the query text view of the course benefit package fragment. It looks the view up in the
 * inflated source and stores it in the fragment's field. Its clicks are routed, debounced, to
 * viewsOnClick. unbind clears the field, so the fragment keeps no view reference once its view is
 * destroyed.
 */
package com.renteto.parents.jerryschool.ui.timetable.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

public class CourseBenefitPackageFragment$$ViewBinder<T extends CourseBenefitPackageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_query_benefit_package, "field 'tv_query_benefit_package' and method 'viewsOnClick'");
    target.tv_query_benefit_package = finder.castView(view, R.id.tv_query_benefit_package, "field 'tv_query_benefit_package'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.viewsOnClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tv_query_benefit_package = null;
  }
}
