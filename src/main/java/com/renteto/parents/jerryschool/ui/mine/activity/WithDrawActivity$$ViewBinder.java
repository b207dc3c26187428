/*
 * Binds the withdrawal screen's six views from the layout into the activity's fields, wires the
 * submit button to the activity's onClick, and clears those fields on unbind. bind looks up each
 * id in source through the finder, which must find it, and casts it to the field's declared type.
 * unbind must run after bind to drop the view references.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

public class WithDrawActivity$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.activity.WithDrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.bankCardNumber, "field 'bankCardNumber'");
    target.bankCardNumber = finder.castView(view, R.id.bankCardNumber, "field 'bankCardNumber'");
    view = finder.findRequiredView(source, R.id.reBankCardNumber, "field 'reBankCardNumber'");
    target.reBankCardNumber = finder.castView(view, R.id.reBankCardNumber, "field 'reBankCardNumber'");
    view = finder.findRequiredView(source, R.id.bankCardHolderName, "field 'bankCardHolderName'");
    target.bankCardHolderName = finder.castView(view, R.id.bankCardHolderName, "field 'bankCardHolderName'");
    view = finder.findRequiredView(source, R.id.withdrawMustAmount, "field 'withdrawMustAmount'");
    target.withdrawMustAmount = finder.castView(view, R.id.withdrawMustAmount, "field 'withdrawMustAmount'");
    view = finder.findRequiredView(source, R.id.withdrawAmount, "field 'withdrawAmount'");
    target.withdrawAmount = finder.castView(view, R.id.withdrawAmount, "field 'withdrawAmount'");
    view = finder.findRequiredView(source, R.id.withDraw, "field 'withDraw' and method 'onClick'");
    target.withDraw = finder.castView(view, R.id.withDraw, "field 'withDraw'");
    // DebouncingOnClickListener ignores taps that arrive before it re-enables after a handled
    // click, so a double tap does not run the submit checks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.bankCardNumber = null;
    target.reBankCardNumber = null;
    target.bankCardHolderName = null;
    target.withdrawMustAmount = null;
    target.withdrawAmount = null;
    target.withDraw = null;
  }
}
