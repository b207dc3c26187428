/*
 * Looks up seven views in a homework comment row by id and stores each on the matching holder
 * field; unbind nulls the same seven fields.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds the seven views of a ChildWorkCommentViewHolder row.
 */
public class ChildWorkAdapter$ChildWorkCommentViewHolder$$ViewBinder<T extends ChildWorkAdapter.ChildWorkCommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each of the seven views is required, so a layout missing any of these ids fails at bind time
    // with a message naming the field. Each view is then cast to its field's type.
    view = finder.findRequiredView(source, R.id.childPhoto, "field 'childPhoto'");
    target.childPhoto = finder.castView(view, R.id.childPhoto, "field 'childPhoto'");
    view = finder.findRequiredView(source, R.id.workLesson, "field 'workLesson'");
    target.workLesson = finder.castView(view, R.id.workLesson, "field 'workLesson'");
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = finder.castView(view, R.id.childName, "field 'childName'");
    view = finder.findRequiredView(source, R.id.commentDate, "field 'commentDate'");
    target.commentDate = finder.castView(view, R.id.commentDate, "field 'commentDate'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.ratingView, "field 'ratingView'");
    target.ratingView = finder.castView(view, R.id.ratingView, "field 'ratingView'");
    view = finder.findRequiredView(source, R.id.commentText, "field 'commentText'");
    target.commentText = finder.castView(view, R.id.commentText, "field 'commentText'");
  }

  @Override public void unbind(T target) {
    // Clears every field that bind set, so the holder no longer refers to the row's views.
    target.childPhoto = null;
    target.workLesson = null;
    target.childName = null;
    target.commentDate = null;
    target.score = null;
    target.ratingView = null;
    target.commentText = null;
  }
}
