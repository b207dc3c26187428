/*
 * Binds the success screen's phone and workTime views into FeedBackSuccessActivity. Debounced taps
 * on the phone view go to its parameterless onClick(); unbind nulls both fields again.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

public class FeedBackSuccessActivity$$ViewBinder<T extends FeedBackSuccessActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // The target method takes no View, so the tapped view is not passed on.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.workTime, "field 'workTime'");
    target.workTime = finder.castView(view, R.id.workTime, "field 'workTime'");
  }

  @Override public void unbind(T target) {
    target.phone = null;
    target.workTime = null;
  }
}
