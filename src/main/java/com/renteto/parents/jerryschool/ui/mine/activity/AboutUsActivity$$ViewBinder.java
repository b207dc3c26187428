/*
 * Puts the about screen's four text views onto an AboutUsActivity and takes them off again. bind
 * looks up each view by id and casts it onto the field of the same name, and unbind sets the same
 * four fields back to null.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so each of
    // these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.versionName, "field 'versionName'");
    target.versionName = finder.castView(view, R.id.versionName, "field 'versionName'");
    view = finder.findRequiredView(source, R.id.tel, "field 'tel'");
    target.tel = finder.castView(view, R.id.tel, "field 'tel'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.wx, "field 'wx'");
    target.wx = finder.castView(view, R.id.wx, "field 'wx'");
  }

  @Override
  public void unbind(T target) {
    target.versionName = null;
    target.tel = null;
    target.address = null;
    target.wx = null;
  }
}
