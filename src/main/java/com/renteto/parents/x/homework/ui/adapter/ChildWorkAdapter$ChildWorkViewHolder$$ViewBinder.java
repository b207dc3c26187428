/*
 * Finds the four views of a work list row by id, casts each to the type of its field on
 * ChildWorkAdapter.ChildWorkViewHolder and stores it there. unbind nulls all four again, so the
 * holder keeps no view references after it.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildWorkAdapter$ChildWorkViewHolder$$ViewBinder<T extends ChildWorkAdapter.ChildWorkViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted strings only name the field in the exception that findRequiredView throws when an
   * id is missing from the row layout. The order of lookups does not matter, since each view is
   * stored before the next lookup reuses the local.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.childPhoto, "field 'childPhoto'");
    target.childPhoto = finder.castView(view, R.id.childPhoto, "field 'childPhoto'");
    view = finder.findRequiredView(source, R.id.workLesson, "field 'workLesson'");
    target.workLesson = finder.castView(view, R.id.workLesson, "field 'workLesson'");
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = finder.castView(view, R.id.childName, "field 'childName'");
    view = finder.findRequiredView(source, R.id.workdate, "field 'workdate'");
    target.workdate = finder.castView(view, R.id.workdate, "field 'workdate'");
  }

  @Override public void unbind(T target) {
    target.childPhoto = null;
    target.workLesson = null;
    target.childName = null;
    target.workdate = null;
  }
}
