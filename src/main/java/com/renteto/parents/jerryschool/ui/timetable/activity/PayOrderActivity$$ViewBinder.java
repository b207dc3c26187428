/*
 * Puts the views of PayOrderActivity's layout into its fields and sends clicks on the pay button
 * to the activity's onClick. unbind clears those fields again. bind looks up each view by id in
 * the source, then casts it to the field's type. A missing id makes findRequiredView throw, and
 * the description string names the field in that error. unbind is meant to follow bind, and it
 * leaves every bound field null.
 */
package com.renteto.parents.jerryschool.ui.timetable.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.widget.CountDownTimerView;
import com.renteto.parents.jerryschool.widget.PayPanel;

public class PayOrderActivity$$ViewBinder<T extends PayOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.countDownTimer, "field 'countDownTimer'");
    target.countDownTimer = finder.<CountDownTimerView>castView(view, R.id.countDownTimer, "field 'countDownTimer'");
    view = finder.findRequiredView(source, R.id.orderNumber, "field 'orderNumber'");
    target.orderNumber = finder.<TextView>castView(view, R.id.orderNumber, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.<TextView>castView(view, R.id.lessonName, "field 'lessonName'");
    view = finder.findRequiredView(source, R.id.payCoins, "field 'payCoins'");
    target.payCoins = finder.<TextView>castView(view, R.id.payCoins, "field 'payCoins'");
    view = finder.findRequiredView(source, R.id.payPanel, "field 'payPanel'");
    target.payPanel = finder.<PayPanel>castView(view, R.id.payPanel, "field 'payPanel'");
    // The pay view is both stored in a field and given a click handler, which is why its
    // description mentions the method as well as the field.
    view = finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = finder.<Button>castView(view, R.id.pay, "field 'pay'");
    // DebouncingOnClickListener filters out rapid repeat taps, so one tap reaches target.onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Drops the activity's references to the six views bound above.
   */
  @Override public void unbind(T target) {
    target.countDownTimer = null;
    target.orderNumber = null;
    target.lessonName = null;
    target.payCoins = null;
    target.payPanel = null;
    target.pay = null;
  }
}
