/*
 * Resolves the four widgets of a withdrawal-record row into a WithDrawRecordViewHolder and nulls
 * them on unbind. The holder's attachView reaches bind through ButterKnife.bind, with the row view
 * as source.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class WithDrawRecordViewHolder$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.adapter.viewholder.WithDrawRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws with the quoted field description if the row lacks that id, and
    // castView throws likewise if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.withDrawName, "field 'withDrawName'");
    target.withDrawName = finder.castView(view, R.id.withDrawName, "field 'withDrawName'");
    view = finder.findRequiredView(source, R.id.balanceAmounts, "field 'balanceAmounts'");
    target.balanceAmounts = finder.castView(view, R.id.balanceAmounts, "field 'balanceAmounts'");
    view = finder.findRequiredView(source, R.id.withDrawDate, "field 'withDrawDate'");
    target.withDrawDate = finder.castView(view, R.id.withDrawDate, "field 'withDrawDate'");
    view = finder.findRequiredView(source, R.id.withDrawAmounts, "field 'withDrawAmounts'");
    target.withDrawAmounts = finder.castView(view, R.id.withDrawAmounts, "field 'withDrawAmounts'");
  }

  @Override
  public void unbind(T target) {
    target.withDrawName = null;
    target.balanceAmounts = null;
    target.withDrawDate = null;
    target.withDrawAmounts = null;
  }
}
