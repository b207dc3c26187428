/*
 * Binds the two list views of a LocationChooseFragment by id in bind and clears both in unbind.
 * Each lookup is required, so a layout without either id fails to bind.
 */
package com.renteto.parents.jerryschool.ui.homepage.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class LocationChooseFragment$$ViewBinder<T extends LocationChooseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.class_one_listview, "field 'classOneListview'");
    target.classOneListview = (ListView) finder.castView(view, R.id.class_one_listview, "field 'classOneListview'");
    view = finder.findRequiredView(source, R.id.class_two_listview, "field 'classTwoListview'");
    target.classTwoListview = (ListView) finder.castView(view, R.id.class_two_listview, "field 'classTwoListview'");
  }

  /**
   * Drops both list references so the fragment keeps no views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.classOneListview = null;
    target.classTwoListview = null;
  }
}
