/*
 * Binds the one view tv_query_benefit_package of CourseBenefitPackageFragment and routes its
 * clicks to the fragment's viewsOnClick. unbind clears the field but leaves the listener on the
 * view.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

// Binds the views and clicks of CourseBenefitPackageFragment by id.
public class CourseBenefitPackageFragment$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.fragment.CourseBenefitPackageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_query_benefit_package, "field 'tv_query_benefit_package' and method 'viewsOnClick'");
    target.tv_query_benefit_package = finder.castView(view, R.id.tv_query_benefit_package, "field 'tv_query_benefit_package'");
    // A debouncing listener, so a quick double tap calls viewsOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
