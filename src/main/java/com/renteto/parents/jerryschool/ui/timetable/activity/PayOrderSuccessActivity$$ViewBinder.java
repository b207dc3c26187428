/*
 * Binds the paid-amount text and the order-detail button of PayOrderSuccessActivity from its
 * layout, and sends that button's clicks to viewOnclick. unbind clears both fields again. Both
 * lookups are required, so bind fails when either id is missing from the layout or holds a view of
 * the wrong type.
 */
package com.renteto.parents.jerryschool.ui.timetable.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

public class PayOrderSuccessActivity$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.timetable.activity.PayOrderSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.payCoins, "field 'payCoins'");
    target.payCoins = finder.castView(view, R.id.payCoins, "field 'payCoins'");
    view = finder.findRequiredView(source, R.id.browserOrderDetail, "field 'browserOrderDetail' and method 'viewOnclick'");
    target.browserOrderDetail = finder.castView(view, R.id.browserOrderDetail, "field 'browserOrderDetail'");
    // The debouncing listener drops a fast second tap, so the order list is not opened twice
    // before this screen finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.payCoins = null;
    target.browserOrderDetail = null;
  }
}
