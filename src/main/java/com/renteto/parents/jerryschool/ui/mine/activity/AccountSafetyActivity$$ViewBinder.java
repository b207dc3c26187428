/*
 * Connects AccountSafetyActivity to its layout. The phoneNumber field is looked up and cast. Four
 * rows (login password, pay password, third-party account and rebind phone) get click listeners,
 * and every one of them forwards to the activity's single onClick, which tells them apart by view
 * id. unbind clears only phoneNumber and leaves the listeners on the views.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

public class AccountSafetyActivity$$ViewBinder<T extends AccountSafetyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phoneNumber, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.loginPassword, "method 'onClick'");
    // DebouncingOnClickListener drops any further click that arrives before the current one has
    // been posted past, so a quick double tap on a row fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payPassword, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.thirdPartyAccount, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reBindPhoneNumber, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.phoneNumber = null;
  }
}
