/*
 * Connects OrderChooseFragment's listview field to the R.id.listview view when binding and sets it
 * back to null when unbinding. findRequiredView makes binding fail if the layout lacks that id,
 * and castView converts the view to ListView.
 */
package com.renteto.parents.jerryschool.ui.homepage.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class OrderChooseFragment$$ViewBinder<T extends OrderChooseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
  }
}
