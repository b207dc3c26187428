/*
 * Attaches debounced click listeners to the personInfo and accountSafety views, both forwarding to
 * ManageAccountActivity.onClick(View). No fields are bound, so unbind has nothing to clear.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

public class ManageAccountActivity$$ViewBinder<T extends ManageAccountActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The description says only "method 'onClick'" because the activity keeps no field for this
    // view.
    view = finder.findRequiredView(source, R.id.personInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.accountSafety, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
