/*
 * Binds the heading TextView and the SixPasswordPanel into ModifyPayPasswordSetActivity, with no
 * click listeners. Touches on the panel are handled through the delegate the activity sets on it.
 * unbind nulls both fields.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.widget.SixPasswordPanel;

public class ModifyPayPasswordSetActivity$$ViewBinder<T extends ModifyPayPasswordSetActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.modifyType, "field 'modifyType'");
    target.modifyType = finder.castView(view, R.id.modifyType, "field 'modifyType'");
    view = finder.findRequiredView(source, R.id.sixPasswordPanel, "field 'sixPasswordPanel'");
    target.sixPasswordPanel = finder.castView(view, R.id.sixPasswordPanel, "field 'sixPasswordPanel'");
  }

  @Override public void unbind(T target) {
    target.modifyType = null;
    target.sixPasswordPanel = null;
  }
}
