/*
 * Copies the fragment's three bound views out of the inflated layout and releases them again. bind
 * looks each id up with findRequiredView, which fails under the given field text when the view is
 * absent, and castView then checks the view against the field's type. unbind sets the same three
 * fields back to null.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.EmptyPageLayout;

public class CampusSearchListFragment$$ViewBinder<T extends CampusSearchListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.swipeTarget = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.emptyPage = (EmptyPageLayout) finder.castView((View) finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'"), R.id.emptyPage, "field 'emptyPage'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these drops the fragment's references to the views of a torn-down layout.
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.emptyPage = null;
  }
}
