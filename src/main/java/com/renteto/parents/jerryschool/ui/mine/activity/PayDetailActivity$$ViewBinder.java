/*
 * Looks up the four text views of the payment detail screen in the given source, stores them on
 * the activity's fields, and nulls those fields again on unbind. Each lookup is required, so a
 * layout missing one of these ids makes the bind fail with an error quoting the field description
 * passed in.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class PayDetailActivity$$ViewBinder<T extends PayDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.payAmount, "field 'payAmount'");
    target.payAmount = finder.castView(view, R.id.payAmount, "field 'payAmount'");
    view = finder.findRequiredView(source, R.id.orderNumber, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.orderNumber, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
    view = finder.findRequiredView(source, R.id.payDate, "field 'payDate'");
    target.payDate = finder.castView(view, R.id.payDate, "field 'payDate'");
  }

  @Override
  public void unbind(T target) {
    // Only the four field references are dropped; the views themselves are left untouched.
    target.payAmount = null;
    target.orderNumber = null;
    target.lessonName = null;
    target.payDate = null;
  }
}
