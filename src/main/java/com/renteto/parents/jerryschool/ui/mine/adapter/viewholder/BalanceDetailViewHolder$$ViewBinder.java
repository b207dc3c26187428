/*
 * Fills BalanceDetailViewHolder's four text fields from the row view and clears them again. bind
 * finds each id in source as a required view, casts it to TextView and stores it in the
 * package-visible field of the same name. unbind nulls all four, so the holder keeps no view
 * references.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class BalanceDetailViewHolder$$ViewBinder<T extends BalanceDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout has no view with this id, bind fails here with an error that names the quoted
    // field.
    view = finder.findRequiredView(source, R.id.detailName, "field 'detailName'");
    target.detailName = finder.<TextView>castView(view, R.id.detailName, "field 'detailName'");
    view = finder.findRequiredView(source, R.id.balanceAmount, "field 'balanceAmount'");
    target.balanceAmount = finder.<TextView>castView(view, R.id.balanceAmount, "field 'balanceAmount'");
    view = finder.findRequiredView(source, R.id.payAmount, "field 'payAmount'");
    target.payAmount = finder.<TextView>castView(view, R.id.payAmount, "field 'payAmount'");
    view = finder.findRequiredView(source, R.id.produceDate, "field 'produceDate'");
    target.produceDate = finder.<TextView>castView(view, R.id.produceDate, "field 'produceDate'");
  }

  @Override public void unbind(T target) {
    target.detailName = null;
    target.balanceAmount = null;
    target.payAmount = null;
    target.produceDate = null;
  }
}
