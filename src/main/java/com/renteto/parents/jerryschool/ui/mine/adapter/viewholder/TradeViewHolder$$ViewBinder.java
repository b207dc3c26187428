/*
 * Binds the single tradeName TextView of a trade row into a TradeViewHolder and clears it on
 * unbind. TradeViewHolder.attachView reaches it through ButterKnife.bind.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class TradeViewHolder$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.adapter.viewholder.TradeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A row without a tradeName view makes this throw, naming the field.
    view = finder.findRequiredView(source, R.id.tradeName, "field 'tradeName'");
    target.tradeName = finder.castView(view, R.id.tradeName, "field 'tradeName'");
  }

  @Override
  public void unbind(T target) {
    target.tradeName = null;
  }
}
