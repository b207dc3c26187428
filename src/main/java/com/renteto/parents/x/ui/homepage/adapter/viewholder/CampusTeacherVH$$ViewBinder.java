/*
 * Looks up six views under source and stores each in the CampusTeacherVH field of the same name;
 * unbind clears all six.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Binds the views and clicks of CampusTeacherVH by id.
public class CampusTeacherVH$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.adapter.viewholder.CampusTeacherVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is missing from source, naming the field in the message;
    // castView then fails the same way on a view of the wrong type.
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.starLevelBar, "field 'starLevelBar'");
    target.starLevelBar = finder.castView(view, R.id.starLevelBar, "field 'starLevelBar'");
    // teachYearAndCommentCounter is one view under one id, not two.
    view = finder.findRequiredView(source, R.id.teachYearAndCommentCounter, "field 'teachYearAndCommentCounter'");
    target.teachYearAndCommentCounter = finder.castView(view, R.id.teachYearAndCommentCounter, "field 'teachYearAndCommentCounter'");
    view = finder.findRequiredView(source, R.id.courses, "field 'courses'");
    target.courses = finder.castView(view, R.id.courses, "field 'courses'");
    view = finder.findRequiredView(source, R.id.introduce, "field 'introduce'");
    target.introduce = finder.castView(view, R.id.introduce, "field 'introduce'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder keeps no view references until bound again.
    target.head = null;
    target.name = null;
    target.starLevelBar = null;
    target.teachYearAndCommentCounter = null;
    target.courses = null;
    target.introduce = null;
  }
}
