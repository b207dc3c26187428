/*
 * Fills the seven view fields of a ChildVH from a root view and clears them again. bind looks up
 * each view by resource id in the source, casts it to the field's declared type and stores it on
 * the holder. unbind nulls the same seven fields.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

/**
 * Implements ButterKnife's ViewBinder contract for ChildVH and any subclass of it, so
 * ButterKnife.bind(this, itemView) in ChildVH ends up here.
 */
public class ChildVH$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.adapter.viewholder.ChildVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: ButterKnife's findRequiredView throws when the id is absent, and the
   * quoted field text names that field in the error message, so a layout missing any of these ids
   * fails at bind time.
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
    view = finder.findRequiredView(source, R.id.childBirthdayTag, "field 'childBirthdayTag'");
    target.childBirthdayTag = finder.castView(view, R.id.childBirthdayTag, "field 'childBirthdayTag'");
    view = finder.findRequiredView(source, R.id.childBirthday, "field 'childBirthday'");
    target.childBirthday = finder.castView(view, R.id.childBirthday, "field 'childBirthday'");
    view = finder.findRequiredView(source, R.id.defaultChildTag, "field 'defaultChildTag'");
    target.defaultChildTag = finder.castView(view, R.id.defaultChildTag, "field 'defaultChildTag'");
    view = finder.findRequiredView(source, R.id.defaultChildTagChecker, "field 'defaultChildTagChecker'");
    target.defaultChildTagChecker = finder.castView(view, R.id.defaultChildTagChecker, "field 'defaultChildTagChecker'");
  }

  /**
   * Drops every reference set in bind, so the holder no longer keeps the views alive; the fields
   * read null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.childHead = null;
    target.childName = null;
    target.childRelation = null;
    target.childBirthdayTag = null;
    target.childBirthday = null;
    target.defaultChildTag = null;
    target.defaultChildTagChecker = null;
  }
}
