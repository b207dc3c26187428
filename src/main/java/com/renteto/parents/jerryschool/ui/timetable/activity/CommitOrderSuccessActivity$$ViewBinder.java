/*
 * Connects the order-success screen: it finds lessonName and payCoins and stores them in the
 * target's fields. It also sends debounced clicks on the browserOrderDetail view to the target's
 * no-argument onClick. unbind clears only the two fields.
 */
package com.renteto.parents.jerryschool.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

public class CommitOrderSuccessActivity$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.timetable.activity.CommitOrderSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
    view = finder.findRequiredView(source, R.id.payCoins, "field 'payCoins'");
    target.payCoins = finder.castView(view, R.id.payCoins, "field 'payCoins'");
    // This view has a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.browserOrderDetail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.lessonName = null;
    target.payCoins = null;
  }
}
