/*
 * Fills the six view fields of a ChildViewHolder from a root view and clears them again. bind
 * finds each view by id and casts it to its field's type. unbind nulls all six, and unlike
 * ChildVH's binder no birthday tag view is involved.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

/**
 * ViewBinder for ChildViewHolder and its subclasses, reached through ButterKnife.bind in
 * attachView.
 */
public class ChildViewHolder$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.adapter.viewholder.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must contain all six ids or ButterKnife throws during
   * attachView.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.childHead, "field 'childHead'");
    target.childHead = finder.castView(view, R.id.childHead, "field 'childHead'");
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = finder.castView(view, R.id.childName, "field 'childName'");
    view = finder.findRequiredView(source, R.id.childRelation, "field 'childRelation'");
    target.childRelation = finder.castView(view, R.id.childRelation, "field 'childRelation'");
    view = finder.findRequiredView(source, R.id.childBirthday, "field 'childBirthday'");
    target.childBirthday = finder.castView(view, R.id.childBirthday, "field 'childBirthday'");
    view = finder.findRequiredView(source, R.id.defaultChildTag, "field 'defaultChildTag'");
    target.defaultChildTag = finder.castView(view, R.id.defaultChildTag, "field 'defaultChildTag'");
    view = finder.findRequiredView(source, R.id.defaultChildTagChecker, "field 'defaultChildTagChecker'");
    target.defaultChildTagChecker = finder.castView(view, R.id.defaultChildTagChecker, "field 'defaultChildTagChecker'");
  }

  /**
   * After this the holder's view fields are null, so bindItem would throw until the views are
   * bound again.
   */
  @Override
  public void unbind(T target) {
    target.childHead = null;
    target.childName = null;
    target.childRelation = null;
    target.childBirthday = null;
    target.defaultChildTag = null;
    target.defaultChildTagChecker = null;
  }
}
