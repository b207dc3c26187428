/*
 * Looks up fifteen views under source and stores each in the TeacherDetailActivity field of the
 * same name; unbind clears all fifteen. Lookups run in a fixed order and the first missing id
 * throws, leaving earlier fields set and later ones unset.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Binds the views and clicks of TeacherDetailActivity by id.
public class TeacherDetailActivity$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view just long enough for the castView on the next line.
    View view;
    // The quoted text names the field in the exception raised for a missing id or a view of the
    // wrong type.
    view = finder.findRequiredView(source, R.id.navigationIcon, "field 'navigationIcon'");
    target.navigationIcon = finder.castView(view, R.id.navigationIcon, "field 'navigationIcon'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    // name, title and sex are separate ids, each required.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.toApplyIntroduce, "field 'toApplyIntroduce'");
    target.toApplyIntroduce = finder.castView(view, R.id.toApplyIntroduce, "field 'toApplyIntroduce'");
    view = finder.findRequiredView(source, R.id.teachYear, "field 'teachYear'");
    target.teachYear = finder.castView(view, R.id.teachYear, "field 'teachYear'");
    // courseCounter, studentCounter and kindEvaluationCounter each need their own view; none
    // shares an id.
    view = finder.findRequiredView(source, R.id.courseCounter, "field 'courseCounter'");
    target.courseCounter = finder.castView(view, R.id.courseCounter, "field 'courseCounter'");
    view = finder.findRequiredView(source, R.id.studentCounter, "field 'studentCounter'");
    target.studentCounter = finder.castView(view, R.id.studentCounter, "field 'studentCounter'");
    view = finder.findRequiredView(source, R.id.kindEvaluationCounter, "field 'kindEvaluationCounter'");
    target.kindEvaluationCounter = finder.castView(view, R.id.kindEvaluationCounter, "field 'kindEvaluationCounter'");
    // tabs and contents are looked up the same way and are just as required as the header views.
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.contents, "field 'contents'");
    target.contents = finder.castView(view, R.id.contents, "field 'contents'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.appbarLayout, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, R.id.appbarLayout, "field 'appbarLayout'");
    // menuArea comes after the other header fields, but order only decides which fields are set
    // when a lookup throws.
    view = finder.findRequiredView(source, R.id.menuArea, "field 'menuArea'");
    target.menuArea = finder.castView(view, R.id.menuArea, "field 'menuArea'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bound above, so the activity holds no view references after unbind.
    target.navigationIcon = null;
    target.head = null;
    target.name = null;
    target.toApplyIntroduce = null;
    target.teachYear = null;
    target.courseCounter = null;
    target.studentCounter = null;
    target.kindEvaluationCounter = null;
    target.tabs = null;
    target.contents = null;
    target.menu = null;
    target.title = null;
    target.appbarLayout = null;
    target.menuArea = null;
    target.sex = null;
  }
}
