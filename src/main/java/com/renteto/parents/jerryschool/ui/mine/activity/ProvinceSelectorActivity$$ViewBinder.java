/*
 * Finds the list view with id provincesList in the given source, stores it on the activity's
 * provincesList field, and nulls that field on unbind. A missing view makes the bind fail.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class ProvinceSelectorActivity$$ViewBinder<T extends ProvinceSelectorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.provincesList, "field 'provincesList'");
    target.provincesList = finder.castView(view, R.id.provincesList, "field 'provincesList'");
  }

  @Override
  public void unbind(T target) {
    target.provincesList = null;
  }
}
