/*
 * Fills the nine view fields of a SearchTeacherTempleteAdapter.TeacherTempleteViewHolder: head,
 * sex, name, teachingYear, teacherTag1, teacherTag2, courses, introduce and belongCampuses. In
 * bind, ButterKnife looks each one up in the row's root by resource id and casts it to the field's
 * declared type. unbind then sets all nine fields back to null.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Binds the views and clicks of SearchTeacherTempleteAdapter.TeacherTempleteViewHolder by id.
public class SearchTeacherTempleteAdapter$TeacherTempleteViewHolder$$ViewBinder<T extends com.renteto.parents.app.ui.homepage.adapter.SearchTeacherTempleteAdapter.TeacherTempleteViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required. If the layout lacks any of these ids, findRequiredView throws
   * with the quoted field description, and the fields after it stay unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.teachingYear, "field 'teachingYear'");
    target.teachingYear = finder.castView(view, R.id.teachingYear, "field 'teachingYear'");
    view = finder.findRequiredView(source, R.id.teacherTag1, "field 'teacherTag1'");
    target.teacherTag1 = finder.castView(view, R.id.teacherTag1, "field 'teacherTag1'");
    view = finder.findRequiredView(source, R.id.teacherTag2, "field 'teacherTag2'");
    target.teacherTag2 = finder.castView(view, R.id.teacherTag2, "field 'teacherTag2'");
    view = finder.findRequiredView(source, R.id.courses, "field 'courses'");
    target.courses = finder.castView(view, R.id.courses, "field 'courses'");
    view = finder.findRequiredView(source, R.id.introduce, "field 'introduce'");
    target.introduce = finder.castView(view, R.id.introduce, "field 'introduce'");
    view = finder.findRequiredView(source, R.id.belongCampuses, "field 'belongCampuses'");
    target.belongCampuses = finder.castView(view, R.id.belongCampuses, "field 'belongCampuses'");
  }

  /**
   * Must null the same set of fields that bind assigns, so the holder releases its references to
   * the row's views.
   */
  @Override
  public void unbind(T target) {
    target.head = null;
    target.sex = null;
    target.name = null;
    target.teachingYear = null;
    target.teacherTag1 = null;
    target.teacherTag2 = null;
    target.courses = null;
    target.introduce = null;
    target.belongCampuses = null;
  }
}
