/*
 * Looks up the two views that WorkPhotoViewActivity uses by their layout ids, casts them and
 * stores them in its pointTips and mPager fields. Unbind sets both fields back to null.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class WorkPhotoViewActivity$$ViewBinder<T extends WorkPhotoViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the source view tree, because findRequiredView throws when it is
   * missing. The quoted field names only appear in that exception's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pointTips, "field 'pointTips'");
    target.pointTips = finder.castView(view, R.id.pointTips, "field 'pointTips'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
  }

  @Override public void unbind(T target) {
    target.pointTips = null;
    target.mPager = null;
  }
}
