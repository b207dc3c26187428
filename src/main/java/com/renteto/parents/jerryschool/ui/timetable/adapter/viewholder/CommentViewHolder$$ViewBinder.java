/*
 * Wires CommentViewHolder's annotated fields to the views of one comment row and releases them
 * again. ButterKnife.bind finds this binder by the target's class name plus the $$ViewBinder
 * suffix. It sits in the holder's package so it can write the holder's package-private fields.
 * bind looks up each id in source and casts it to the field's type; unbind sets every field back
 * to null so the holder stops referencing the views.
 */
package com.renteto.parents.jerryschool.ui.timetable.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class CommentViewHolder$$ViewBinder<T extends CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id fails the bind, with the quoted field name in the error
   * message, rather than leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reviewerHead, "field 'reviewerHead'");
    target.reviewerHead = finder.castView(view, R.id.reviewerHead, "field 'reviewerHead'");
    view = finder.findRequiredView(source, R.id.reviewerName, "field 'reviewerName'");
    target.reviewerName = finder.castView(view, R.id.reviewerName, "field 'reviewerName'");
    view = finder.findRequiredView(source, R.id.reviewDate, "field 'reviewDate'");
    target.reviewDate = finder.castView(view, R.id.reviewDate, "field 'reviewDate'");
    view = finder.findRequiredView(source, R.id.firstDivider, "field 'firstDivider'");
    // The two dividers are plain View fields, so they are assigned without a cast.
    target.firstDivider = view;
    view = finder.findRequiredView(source, R.id.commentChecker, "field 'commentChecker'");
    target.commentChecker = finder.castView(view, R.id.commentChecker, "field 'commentChecker'");
    view = finder.findRequiredView(source, R.id.normalDivider, "field 'normalDivider'");
    target.normalDivider = view;
    view = finder.findRequiredView(source, R.id.commentTargetName, "field 'commentTargetName'");
    target.commentTargetName = finder.castView(view, R.id.commentTargetName, "field 'commentTargetName'");
    view = finder.findRequiredView(source, R.id.starLevel, "field 'starLevel'");
    target.starLevel = finder.castView(view, R.id.starLevel, "field 'starLevel'");
    view = finder.findRequiredView(source, R.id.commentContent, "field 'commentContent'");
    target.commentContent = finder.castView(view, R.id.commentContent, "field 'commentContent'");
  }

  @Override public void unbind(T target) {
    target.reviewerHead = null;
    target.reviewerName = null;
    target.reviewDate = null;
    target.firstDivider = null;
    target.commentChecker = null;
    target.normalDivider = null;
    target.commentTargetName = null;
    target.starLevel = null;
    target.commentContent = null;
  }
}
