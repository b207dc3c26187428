/*
 * Looks up five views under source and stores each in the CategoryFragment field of the same name;
 * unbind nulls them again.
 */
package com.renteto.parents.x.ui.category.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Binds the views and clicks of CategoryFragment by id.
public class CategoryFragment$$ViewBinder<T extends com.renteto.parents.x.ui.category.fragment.CategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, using the quoted description in its message,
    // so every view must exist under source before bind runs.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts to the type of the target field; a view of another type fails here with
    // the same description.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.level0Categories, "field 'level0Categories'");
    target.level0Categories = finder.castView(view, R.id.level0Categories, "field 'level0Categories'");
    view = finder.findRequiredView(source, R.id.level1Categories, "field 'level1Categories'");
    target.level1Categories = finder.castView(view, R.id.level1Categories, "field 'level1Categories'");
    view = finder.findRequiredView(source, R.id.level0Category, "field 'level0Category'");
    target.level0Category = finder.castView(view, R.id.level0Category, "field 'level0Category'");
    view = finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    target.statusBarPlaceHolder = finder.castView(view, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the fragment release its views; the fields stay null until bind
    // is called again.
    target.toolbar = null;
    target.level0Categories = null;
    target.level1Categories = null;
    target.level0Category = null;
    target.statusBarPlaceHolder = null;
  }
}
