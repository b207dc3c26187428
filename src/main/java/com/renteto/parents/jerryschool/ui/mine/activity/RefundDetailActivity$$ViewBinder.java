/*
 * Finds the refund detail screen's four text views in the given source, stores them on the
 * activity, and nulls the fields on unbind. The ids orderNumber, lessonName and payDate are shared
 * with the payment detail screen; only the amount view differs. Each lookup is required, so a
 * missing id makes the bind fail.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class RefundDetailActivity$$ViewBinder<T extends RefundDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refundAmount, "field 'refundAmount'");
    target.refundAmount = finder.castView(view, R.id.refundAmount, "field 'refundAmount'");
    view = finder.findRequiredView(source, R.id.orderNumber, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.orderNumber, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
    view = finder.findRequiredView(source, R.id.payDate, "field 'payDate'");
    target.payDate = finder.castView(view, R.id.payDate, "field 'payDate'");
  }

  @Override
  public void unbind(T target) {
    target.refundAmount = null;
    target.orderNumber = null;
    target.lessonName = null;
    target.payDate = null;
  }
}
