/*
 * Puts the seven views PayOrderConfirmActivity uses from its layout into its fields, and clears
 * them on unbind. Each lookup throws, naming the field, if the id is missing from the source. No
 * listeners are attached here; the activity observes the pay button itself.
 */
package com.renteto.parents.jerryschool.ui.timetable.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.widget.CountDownTimerView;
import com.renteto.parents.x.widget.ToolbarWrapper;

public class PayOrderConfirmActivity$$ViewBinder<T extends PayOrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = finder.<TextView>castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    view = finder.findRequiredView(source, R.id.tv_pay_cost, "field 'tv_pay_cost'");
    target.tv_pay_cost = finder.<TextView>castView(view, R.id.tv_pay_cost, "field 'tv_pay_cost'");
    view = finder.findRequiredView(source, R.id.ll_course_list, "field 'll_course_list'");
    target.ll_course_list = finder.<LinearLayout>castView(view, R.id.ll_course_list, "field 'll_course_list'");
    view = finder.findRequiredView(source, R.id.countDownTimer, "field 'countDownTimer'");
    target.countDownTimer = finder.<CountDownTimerView>castView(view, R.id.countDownTimer, "field 'countDownTimer'");
    // Only the field is bound for pay; clicks are handled through RxView in the activity's
    // bindListeners.
    view = finder.findRequiredView(source, R.id.pay, "field 'pay'");
    target.pay = finder.<Button>castView(view, R.id.pay, "field 'pay'");
    view = finder.findRequiredView(source, R.id.sv_pay_view, "field 'sv_pay_view'");
    target.sv_pay_view = finder.<ScrollView>castView(view, R.id.sv_pay_view, "field 'sv_pay_view'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<ToolbarWrapper>castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Nulls all seven references bound above; it is meant to follow bind.
   */
  @Override public void unbind(T target) {
    target.tv_order_num = null;
    target.tv_pay_cost = null;
    target.ll_course_list = null;
    target.countDownTimer = null;
    target.pay = null;
    target.sv_pay_view = null;
    target.toolbar = null;
  }
}
