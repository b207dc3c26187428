/*
 * Binds MainActivity's navBar and container fields to the views with ids navBar and center_layout,
 * and sets both to null on unbind. Both lookups are required, and each string names the field for
 * the error raised when the view is absent.
 */
package com.renteto.parents.jerryschool.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.widget.NavBar;

public class MainActivity$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navBar, "field 'navBar'");
    target.navBar = finder.castView(view, R.id.navBar, "field 'navBar'");
    view = finder.findRequiredView(source, R.id.center_layout, "field 'container'");
    target.container = finder.castView(view, R.id.center_layout, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    target.navBar = null;
    target.container = null;
  }
}
