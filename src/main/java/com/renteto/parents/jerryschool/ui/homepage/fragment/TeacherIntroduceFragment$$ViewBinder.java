/*
 * Binds the fragment's two TextView fields to the views with ids introduce and merchantName found
 * in the given source, and unbind clears both fields again. findRequiredView fails if either view
 * is absent from the inflated layout.
 */
package com.renteto.parents.jerryschool.ui.homepage.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class TeacherIntroduceFragment$$ViewBinder<T extends TeacherIntroduceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.introduce, "field 'introduce'");
    target.introduce = finder.castView(view, R.id.introduce, "field 'introduce'");
    view = finder.findRequiredView(source, R.id.merchantName, "field 'merchantName'");
    target.merchantName = finder.castView(view, R.id.merchantName, "field 'merchantName'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.introduce = null;
    target.merchantName = null;
  }
}
