/*
 * Connects a GoodsCommentVH to its comment row layout. bind looks up five views by id in source,
 * casts each to the type of the matching field and stores it on the target. unbind sets the same
 * five fields back to null. The holder must not read these fields before bind or after unbind.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Binds the views and clicks of GoodsCommentVH by id.
public class GoodsCommentVH$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.adapter.viewholder.GoodsCommentVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the exception the finder raises when the id is missing
    // from source or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.reviewerHead, "field 'reviewerHead'");
    target.reviewerHead = finder.castView(view, R.id.reviewerHead, "field 'reviewerHead'");
    view = finder.findRequiredView(source, R.id.reviewerName, "field 'reviewerName'");
    target.reviewerName = finder.castView(view, R.id.reviewerName, "field 'reviewerName'");
    view = finder.findRequiredView(source, R.id.commentContent, "field 'commentContent'");
    target.commentContent = finder.castView(view, R.id.commentContent, "field 'commentContent'");
    view = finder.findRequiredView(source, R.id.starLevelBar, "field 'starLevelBar'");
    target.starLevelBar = finder.castView(view, R.id.starLevelBar, "field 'starLevelBar'");
    view = finder.findRequiredView(source, R.id.commentDate, "field 'commentDate'");
    target.commentDate = finder.castView(view, R.id.commentDate, "field 'commentDate'");
  }

  @Override
  public void unbind(T target) {
    target.reviewerHead = null;
    target.reviewerName = null;
    target.commentContent = null;
    target.starLevelBar = null;
    target.commentDate = null;
  }
}
