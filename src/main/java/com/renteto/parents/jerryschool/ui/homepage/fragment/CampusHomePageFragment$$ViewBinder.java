/*
 * Wires the six views of CampusHomePageFragment's layout into its package-visible fields, then
 * clears them again. bind looks up each id in source through the finder as a required view and
 * casts it to the field's type. unbind nulls the same six fields. bind has to run after the layout
 * is inflated and before the fragment reads any of these fields.
 */
package com.renteto.parents.jerryschool.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

// Binds the views and clicks of CampusHomePageFragment by id.
public class CampusHomePageFragment$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.homepage.fragment.CampusHomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The quoted string names the field for the finder's
    // messages about that id.
    View view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.telephone, "field 'telephone'");
    target.telephone = finder.castView(view, R.id.telephone, "field 'telephone'");
    view = finder.findRequiredView(source, R.id.introduce, "field 'introduce'");
    target.introduce = finder.castView(view, R.id.introduce, "field 'introduce'");
    view = finder.findRequiredView(source, R.id.medias, "field 'medias'");
    target.medias = finder.castView(view, R.id.medias, "field 'medias'");
    view = finder.findRequiredView(source, R.id.commentCounter, "field 'commentCounter'");
    target.commentCounter = finder.castView(view, R.id.commentCounter, "field 'commentCounter'");
    view = finder.findRequiredView(source, R.id.comments, "field 'comments'");
    target.comments = finder.castView(view, R.id.comments, "field 'comments'");
  }

  @Override
  public void unbind(T target) {
    // These are exactly the fields bind set, so after unbind the target keeps no reference to any
    // of these views.
    target.address = null;
    target.telephone = null;
    target.introduce = null;
    target.medias = null;
    target.commentCounter = null;
    target.comments = null;
  }
}
