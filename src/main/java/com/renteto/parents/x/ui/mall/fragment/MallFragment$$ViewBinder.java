/*
 * Connects MallFragment's four @Bind fields to views found by id in the given source: the status
 * bar placeholder stays a plain View, the web view, toolbar and error page are cast to their
 * widget types, and unbind sets all four back to null.
 */
package com.renteto.parents.x.ui.mall.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mall.widget.ReleaseWebView;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.ToolbarWrapper;

// Generated code from Butter Knife. Do not modify!
public class MallFragment$$ViewBinder<T extends MallFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so each of these ids must exist in the inflated layout;
   * the field name is passed so a missing or wrongly typed view is reported against it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    target.statusBarPlaceHolder = view;
    view = (View) finder.findRequiredView(source, R.id.webClient, "field 'webClient'");
    target.webClient = (ReleaseWebView) finder.castView(view, R.id.webClient, "field 'webClient'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (ToolbarWrapper) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.errorPage, "field 'errorPage'");
    target.errorPage = (EmptyPageLayout) finder.castView(view, R.id.errorPage, "field 'errorPage'");
  }

  /**
   * After this, code that runs late must null-check these fields, as MallFragment does in several
   * places.
   */
  @Override public void unbind(T target) {
    target.statusBarPlaceHolder = null;
    target.webClient = null;
    target.toolbar = null;
    target.errorPage = null;
  }
}
