/*
 * Wires the seven widgets of a parent-comment row into a ParentCommentViewHolder and releases them
 * again. ButterKnife.bind on that holder reaches bind here, which resolves each id against the
 * source view and stores it in the package-private field of the same name. unbind sets those
 * fields back to null.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class ParentCommentViewHolder$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.adapter.viewholder.ParentCommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is absent, and
    // castView does likewise when the view is not the field's type, so a layout mismatch surfaces
    // at bind time.
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
    view = finder.findRequiredView(source, R.id.commentDate, "field 'commentDate'");
    target.commentDate = finder.castView(view, R.id.commentDate, "field 'commentDate'");
    view = finder.findRequiredView(source, R.id.starLevelBar, "field 'starLevelBar'");
    target.starLevelBar = finder.castView(view, R.id.starLevelBar, "field 'starLevelBar'");
    view = finder.findRequiredView(source, R.id.lessonChildName, "field 'lessonChildName'");
    target.lessonChildName = finder.castView(view, R.id.lessonChildName, "field 'lessonChildName'");
    view = finder.findRequiredView(source, R.id.lessonTeacher, "field 'lessonTeacher'");
    target.lessonTeacher = finder.castView(view, R.id.lessonTeacher, "field 'lessonTeacher'");
    view = finder.findRequiredView(source, R.id.lessonComment, "field 'lessonComment'");
    target.lessonComment = finder.castView(view, R.id.lessonComment, "field 'lessonComment'");
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field bound above lets the holder outlive its views without keeping them
    // alive.
    target.lessonName = null;
    target.commentDate = null;
    target.starLevelBar = null;
    target.lessonChildName = null;
    target.lessonTeacher = null;
    target.lessonComment = null;
    target.comment = null;
  }
}
