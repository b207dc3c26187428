/*
 * Binds the order-detail button and four status views of PayOrderSuccessActivity by required ids;
 * the button both fills a field and sends taps to viewOnclick.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class PayOrderSuccessActivity$$ViewBinder<T extends PayOrderSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing id reports both uses in
    // the exception.
    view = finder.findRequiredView(source, R.id.browserOrderDetail, "field 'browserOrderDetail' and method 'viewOnclick'");
    target.browserOrderDetail = finder.castView(view, R.id.browserOrderDetail, "field 'browserOrderDetail'");
    // The debounced listener ignores a second tap that comes before the main thread has handled
    // the first.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.viewOnclick(p0);
        }
      });
    // These four are plain lookups cast to each field's declared type, with no listeners.
    target.ivOrderStatus = finder.castView((View) finder.findRequiredView(source, R.id.ivOrderStatus, "field 'ivOrderStatus'"), R.id.ivOrderStatus, "field 'ivOrderStatus'");
    target.tvStatus = finder.castView((View) finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'"), R.id.tvStatus, "field 'tvStatus'");
    target.tvInHand = finder.castView((View) finder.findRequiredView(source, R.id.tvInHand, "field 'tvInHand'"), R.id.tvInHand, "field 'tvInHand'");
    target.payCoins = finder.castView((View) finder.findRequiredView(source, R.id.payCoins, "field 'payCoins'"), R.id.payCoins, "field 'payCoins'");
  }

  /**
   * All five fields are nulled, but the listener on the button view stays.
   */
  @Override
  public void unbind(T target) {
    target.browserOrderDetail = null;
    target.ivOrderStatus = null;
    target.tvStatus = null;
    target.tvInHand = null;
    target.payCoins = null;
  }
}
