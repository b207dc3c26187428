/*
 * Wires a CommentViewHolder to its row layout. bind finds each of the nine views by id in source,
 * casts it to the type of the matching holder field and stores it. unbind sets the same nine
 * fields back to null. Every id goes through findRequiredView, so a layout missing any of them
 * makes bind throw an exception whose message names the field. No click listener is set here, only
 * fields.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Binds the views and clicks of CommentViewHolder by id.
public class CommentViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.adapter.viewholder.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reviewerHead, "field 'reviewerHead'");
    target.reviewerHead = finder.castView(view, R.id.reviewerHead, "field 'reviewerHead'");
    view = finder.findRequiredView(source, R.id.reviewerName, "field 'reviewerName'");
    target.reviewerName = finder.castView(view, R.id.reviewerName, "field 'reviewerName'");
    view = finder.findRequiredView(source, R.id.commentChecker, "field 'commentChecker'");
    target.commentChecker = finder.castView(view, R.id.commentChecker, "field 'commentChecker'");
    view = finder.findRequiredView(source, R.id.reviewDate, "field 'reviewDate'");
    target.reviewDate = finder.castView(view, R.id.reviewDate, "field 'reviewDate'");
    view = finder.findRequiredView(source, R.id.commentTargetName, "field 'commentTargetName'");
    target.commentTargetName = finder.castView(view, R.id.commentTargetName, "field 'commentTargetName'");
    view = finder.findRequiredView(source, R.id.starLevel, "field 'starLevel'");
    target.starLevel = finder.castView(view, R.id.starLevel, "field 'starLevel'");
    view = finder.findRequiredView(source, R.id.commentContent, "field 'commentContent'");
    target.commentContent = finder.castView(view, R.id.commentContent, "field 'commentContent'");
    view = finder.findRequiredView(source, R.id.firstDivider, "field 'firstDivider'");
    target.firstDivider = finder.castView(view, R.id.firstDivider, "field 'firstDivider'");
    view = finder.findRequiredView(source, R.id.normalDivider, "field 'normalDivider'");
    target.normalDivider = finder.castView(view, R.id.normalDivider, "field 'normalDivider'");
  }

  @Override
  public void unbind(T target) {
    target.reviewerHead = null;
    target.reviewerName = null;
    target.commentChecker = null;
    target.reviewDate = null;
    target.commentTargetName = null;
    target.starLevel = null;
    target.commentContent = null;
    target.firstDivider = null;
    target.normalDivider = null;
  }
}
