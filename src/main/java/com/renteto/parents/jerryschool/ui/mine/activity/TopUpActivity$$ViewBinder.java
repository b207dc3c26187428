/*
 * Binds TopUpActivity's amount input and pay panel into its fields and sends clicks on the topUp
 * view to the no-argument onClick. The topUp view is looked up only to attach the listener, so it
 * has no field. unbind therefore nulls just the two fields.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

public class TopUpActivity$$ViewBinder<T extends TopUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topUpAmount, "field 'topUpAmount'");
    target.topUpAmount = finder.castView(view, R.id.topUpAmount, "field 'topUpAmount'");
    view = finder.findRequiredView(source, R.id.payPanel, "field 'payPanel'");
    target.payPanel = finder.castView(view, R.id.payPanel, "field 'payPanel'");
    view = finder.findRequiredView(source, R.id.topUp, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.topUpAmount = null;
    target.payPanel = null;
  }
}
