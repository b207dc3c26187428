/*
 * Binds the records ListView into the activity's withDrawRecordsList field, requiring the id in
 * source, and nulls the field again on unbind.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class WithDrawRecordsActivity$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.activity.WithDrawRecordsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView fails if the view under that id is not a ListView.
    view = finder.findRequiredView(source, R.id.withDrawRecordsList, "field 'withDrawRecordsList'");
    target.withDrawRecordsList = finder.castView(view, R.id.withDrawRecordsList, "field 'withDrawRecordsList'");
  }

  @Override
  public void unbind(T target) {
    target.withDrawRecordsList = null;
  }
}
