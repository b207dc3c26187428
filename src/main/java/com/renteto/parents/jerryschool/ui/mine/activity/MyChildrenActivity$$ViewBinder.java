/*
 * Binds the children list, the empty-page layout and the confirm button into their fields; unbind
 * nulls all three.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class MyChildrenActivity$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.activity.MyChildrenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.childrenList, "field 'childrenList'");
    target.childrenList = finder.castView(view, R.id.childrenList, "field 'childrenList'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.selectOk, "field 'selectOk'");
    target.selectOk = finder.castView(view, R.id.selectOk, "field 'selectOk'");
  }

  @Override
  public void unbind(T target) {
    target.childrenList = null;
    target.emptyPage = null;
    target.selectOk = null;
  }
}
