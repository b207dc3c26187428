/*
 * Connects the six view fields of a ChildLayout to the views in its inflated layout. bind looks up
 * each id in source through the finder, casts the found view to the field's declared type and
 * stores it on the target. unbind sets the same fields back to null so the target stops holding
 * the views. Each lookup is required, so an id missing from the layout makes binding fail instead
 * of leaving a field null.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class ChildLayout$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.widget.ChildLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument names the field, and the failure message uses it when the view is absent
    // or has the wrong type.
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

  @Override public void unbind(T target) {
    target.childHead = null;
    target.childName = null;
    target.childRelation = null;
    target.childBirthday = null;
    target.defaultChildTag = null;
    target.defaultChildTagChecker = null;
  }
}
