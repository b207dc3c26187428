/*
 * Connects the wallet screen's views to its activity. bind finds the balance text and withdraw
 * button by id and stores them in the activity's fields, and sends taps on the withdraw and top-up
 * views to onClick. unbind clears the two fields.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.balance, "field 'balance'");
    target.balance = finder.castView(view, R.id.balance, "field 'balance'");
    // findRequiredView fails when the layout has no view with this id. That makes a missing id
    // show up while binding instead of later.
    view = finder.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'onClick'");
    target.withdraw = finder.castView(view, R.id.withdraw, "field 'withdraw'");
    // The debouncing listener drops rapid repeat taps. One double tap therefore starts only one
    // launch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.topUp, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.balance = null;
    target.withdraw = null;
  }
}
