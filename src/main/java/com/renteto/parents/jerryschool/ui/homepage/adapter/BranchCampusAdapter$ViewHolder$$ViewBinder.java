/*
 * Wires the three text views of a branch-campus list row into a BranchCampusAdapter.ViewHolder and
 * clears them again: bind finds each view by id inside the source, casts it to the field's type
 * and stores it, while unbind sets the same three fields back to null.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class BranchCampusAdapter$ViewHolder$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.homepage.adapter.BranchCampusAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is missing from the row layout; the quoted field name
    // only labels that error.
    target.tvAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.tvKilo = finder.castView((View) finder.findRequiredView(source, R.id.tv_kilo, "field 'tvKilo'"), R.id.tv_kilo, "field 'tvKilo'");
    target.tvDetailAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_address, "field 'tvDetailAddress'"), R.id.tv_detail_address, "field 'tvDetailAddress'");
  }

  @Override public void unbind(T target) {
    target.tvAddress = null;
    target.tvKilo = null;
    target.tvDetailAddress = null;
  }
}
