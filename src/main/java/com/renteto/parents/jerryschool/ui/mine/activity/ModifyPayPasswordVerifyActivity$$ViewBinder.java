/*
 * Connects the pay-password verification layout to its activity: bind looks up each required view
 * by id, casts it into the matching activity field, and sends clicks on the SMS-code button and
 * the submit button to the activity's one onClick. It must run after the layout is inflated.
 * unbind nulls the four fields it filled.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

public class ModifyPayPasswordVerifyActivity$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.activity.ModifyPayPasswordVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.modifyType, "field 'modifyType'");
    target.modifyType = finder.castView(view, R.id.modifyType, "field 'modifyType'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.et_smscode, "field 'etSmscode'");
    target.etSmscode = finder.castView(view, R.id.et_smscode, "field 'etSmscode'");
    // One lookup serves two uses: the same view fills tvGetsmscode and gets the click listener
    // below.
    view = finder.findRequiredView(source, R.id.tv_getsmscode, "field 'tvGetsmscode' and method 'onClick'");
    target.tvGetsmscode = finder.castView(view, R.id.tv_getsmscode, "field 'tvGetsmscode'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap sends at most one
    // code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.modifyType = null;
    target.phone = null;
    target.etSmscode = null;
    target.tvGetsmscode = null;
  }
}
