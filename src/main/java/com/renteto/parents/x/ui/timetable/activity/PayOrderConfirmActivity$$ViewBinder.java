/*
 * Binds the payment confirmation screen's views to the fields of a PayOrderConfirmActivity through
 * Butter Knife. bind looks up each view id in the source with the given finder and casts it into
 * the matching target field. It also attaches click listeners to the Alipay and WeChat rows.
 * unbind clears the same thirteen fields. bind needs a layout that already holds every id, because
 * each lookup is required.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class PayOrderConfirmActivity$$ViewBinder<T extends PayOrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, citing the quoted description, if the id is missing from the
    // source. castView then assigns the view as the field's declared type, so a widget of the
    // wrong type also fails here.
    view = finder.findRequiredView(source, R.id.zeroPay, "field 'zeroPay'");
    target.zeroPay = finder.castView(view, R.id.zeroPay, "field 'zeroPay'");
    view = finder.findRequiredView(source, R.id.zeroChecker, "field 'zeroChecker'");
    target.zeroChecker = finder.castView(view, R.id.zeroChecker, "field 'zeroChecker'");
    view = finder.findRequiredView(source, R.id.aLiPayChecker, "field 'aLiPayChecker'");
    target.aLiPayChecker = finder.castView(view, R.id.aLiPayChecker, "field 'aLiPayChecker'");
    view = finder.findRequiredView(source, R.id.weChatChecker, "field 'weChatChecker'");
    target.weChatChecker = finder.castView(view, R.id.weChatChecker, "field 'weChatChecker'");
    view = finder.findRequiredView(source, R.id.aliPay, "field 'aliPay' and method 'onClickView'");
    target.aliPay = finder.castView(view, R.id.aliPay, "field 'aliPay'");
    // Both payment rows share one target method, onClickView, which tells them apart by view id.
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weChatPay, "field 'weChatPay' and method 'onClickView'");
    target.weChatPay = finder.castView(view, R.id.weChatPay, "field 'weChatPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    view = finder.findRequiredView(source, R.id.tv_pay_cost, "field 'tv_pay_cost'");
    target.tv_pay_cost = finder.castView(view, R.id.tv_pay_cost, "field 'tv_pay_cost'");
    view = finder.findRequiredView(source, R.id.ll_course_list, "field 'll_course_list'");
    target.ll_course_list = finder.castView(view, R.id.ll_course_list, "field 'll_course_list'");
    view = finder.findRequiredView(source, R.id.countDownTimer, "field 'countDownTimer'");
    target.countDownTimer = finder.castView(view, R.id.countDownTimer, "field 'countDownTimer'");
    view = finder.findRequiredView(source, R.id.pay, "field 'pay'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    view = finder.findRequiredView(source, R.id.sv_pay_view, "field 'sv_pay_view'");
    target.sv_pay_view = finder.castView(view, R.id.sv_pay_view, "field 'sv_pay_view'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views
    // themselves.
    target.zeroPay = null;
    target.zeroChecker = null;
    target.aLiPayChecker = null;
    target.weChatChecker = null;
    target.aliPay = null;
    target.weChatPay = null;
    target.tv_order_num = null;
    target.tv_pay_cost = null;
    target.ll_course_list = null;
    target.countDownTimer = null;
    target.pay = null;
    target.sv_pay_view = null;
    target.toolbar = null;
  }
}
