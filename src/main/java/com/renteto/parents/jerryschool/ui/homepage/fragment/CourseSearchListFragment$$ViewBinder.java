/*
 * Binds three views from the source into the target fragment's fields. Each view is looked up by
 * its id and then cast to the field's type. unbind clears the same three fields.
 */
package com.renteto.parents.jerryschool.ui.homepage.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.widget.EmptyPageLayout;

public class CourseSearchListFragment$$ViewBinder<T extends CourseSearchListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing. The quoted field name is used only in that
    // error message.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's hold on the old view tree once it is unbound.
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.emptyPage = null;
  }
}
