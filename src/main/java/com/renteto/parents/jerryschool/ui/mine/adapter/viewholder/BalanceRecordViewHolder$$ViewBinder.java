/*
 * Connects BalanceRecordViewHolder's four TextView fields to the views with matching ids inside
 * source, and unbind undoes this. Every lookup is required, so a layout that lacks one of these
 * ids fails during bind with an error naming the quoted field. The fields are assigned directly,
 * so they cannot be private.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class BalanceRecordViewHolder$$ViewBinder<T extends BalanceRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.balanceName, "field 'balanceName'");
    target.balanceName = finder.<TextView>castView(view, R.id.balanceName, "field 'balanceName'");
    view = finder.findRequiredView(source, R.id.balanceAmounts, "field 'balanceAmounts'");
    target.balanceAmounts = finder.<TextView>castView(view, R.id.balanceAmounts, "field 'balanceAmounts'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.<TextView>castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.produceAmounts, "field 'produceAmounts'");
    target.produceAmounts = finder.<TextView>castView(view, R.id.produceAmounts, "field 'produceAmounts'");
  }

  /**
   * Nulls every field, so bindData cannot be used again until bind has run.
   */
  @Override public void unbind(T target) {
    target.balanceName = null;
    target.balanceAmounts = null;
    target.date = null;
    target.produceAmounts = null;
  }
}
