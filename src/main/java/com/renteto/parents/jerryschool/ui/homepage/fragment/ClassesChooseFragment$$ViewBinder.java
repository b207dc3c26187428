/*
 * Copies the category list and the expandable sub-category list of ClassesChooseFragment from the
 * inflated layout, and clears both fields on unbind. Each view is fetched with findRequiredView
 * and then castView.
 */
package com.renteto.parents.jerryschool.ui.homepage.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class ClassesChooseFragment$$ViewBinder<T extends ClassesChooseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.class_listview, "field 'classListview'");
    target.classListview = finder.castView(view, R.id.class_listview, "field 'classListview'");
    view = finder.findRequiredView(source, R.id.expand_gridview, "field 'expandGridview'");
    target.expandGridview = finder.castView(view, R.id.expand_gridview, "field 'expandGridview'");
  }

  /**
   * Nulls both bound fields, so the fragment keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.classListview = null;
    target.expandGridview = null;
  }
}
