/*
 * Connects the @Bind fields of TeacherCourseVH to views in its row layout. ButterKnife.bind in
 * that holder's constructor reaches bind here, which finds each id in source and casts it to the
 * field's type. unbind nulls the same fields. The ids and field names must match the annotations
 * in TeacherCourseVH.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class TeacherCourseVH$$ViewBinder<T extends TeacherCourseVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each id must be present in the row layout, or findRequiredView stops with an error naming
    // the field. castView fails the same way on a type mismatch, for example if finishStamp is not
    // an ImageView.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.saleCounter, "field 'saleCounter'");
    target.saleCounter = finder.castView(view, R.id.saleCounter, "field 'saleCounter'");
    view = finder.findRequiredView(source, R.id.saleMoney, "field 'saleMoney'");
    target.saleMoney = finder.castView(view, R.id.saleMoney, "field 'saleMoney'");
    view = finder.findRequiredView(source, R.id.originalMoney, "field 'originalMoney'");
    target.originalMoney = finder.castView(view, R.id.originalMoney, "field 'originalMoney'");
    view = finder.findRequiredView(source, R.id.classTime, "field 'classTime'");
    target.classTime = finder.castView(view, R.id.classTime, "field 'classTime'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.exitAnyTime, "field 'exitAnyTime'");
    target.exitAnyTime = finder.castView(view, R.id.exitAnyTime, "field 'exitAnyTime'");
    view = finder.findRequiredView(source, R.id.joinAnyTime, "field 'joinAnyTime'");
    target.joinAnyTime = finder.castView(view, R.id.joinAnyTime, "field 'joinAnyTime'");
    view = finder.findRequiredView(source, R.id.freeTrail, "field 'freeTrail'");
    target.freeTrail = finder.castView(view, R.id.freeTrail, "field 'freeTrail'");
    view = finder.findRequiredView(source, R.id.join, "field 'join'");
    target.join = finder.castView(view, R.id.join, "field 'join'");
    view = finder.findRequiredView(source, R.id.finishStamp, "field 'finishStamp'");
    target.finishStamp = finder.castView(view, R.id.finishStamp, "field 'finishStamp'");
    view = finder.findRequiredView(source, R.id.multiple, "field 'multiple'");
    target.multiple = finder.castView(view, R.id.multiple, "field 'multiple'");
    view = finder.findRequiredView(source, R.id.combo, "field 'combo'");
    target.combo = finder.castView(view, R.id.combo, "field 'combo'");
    view = finder.findRequiredView(source, R.id.courseTime, "field 'courseTime'");
    target.courseTime = finder.castView(view, R.id.courseTime, "field 'courseTime'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind; content is set by the holder's own constructor and is
    // not touched here.
    target.name = null;
    target.saleCounter = null;
    target.saleMoney = null;
    target.originalMoney = null;
    target.classTime = null;
    target.address = null;
    target.exitAnyTime = null;
    target.joinAnyTime = null;
    target.freeTrail = null;
    target.join = null;
    target.finishStamp = null;
    target.multiple = null;
    target.combo = null;
    target.courseTime = null;
  }
}
