/*
 * Finds the modifyType text view and the sixPasswordPanel layout in the given source, stores them
 * on the activity, and nulls both fields on unbind. Both lookups are required, so the layout must
 * contain both ids or the bind fails.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class SetPayPasswordActivity$$ViewBinder<T extends SetPayPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.modifyType, "field 'modifyType'");
    target.modifyType = finder.castView(view, R.id.modifyType, "field 'modifyType'");
    view = finder.findRequiredView(source, R.id.sixPasswordPanel, "field 'sixPasswordPanel'");
    target.sixPasswordPanel = finder.castView(view, R.id.sixPasswordPanel, "field 'sixPasswordPanel'");
  }

  @Override
  public void unbind(T target) {
    target.modifyType = null;
    target.sixPasswordPanel = null;
  }
}
