/*
 * Attaches the seven widgets of a teacher-comment row to a TeacherCommentViewHolder and detaches
 * them again. ButterKnife.bind in the holder's constructor leads here. bind resolves each id in
 * the source view and writes the matching package-private field, and unbind resets those fields to
 * null.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class TeacherCommentViewHolder$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.adapter.viewholder.TeacherCommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
    view = finder.findRequiredView(source, R.id.commentDate, "field 'commentDate'");
    target.commentDate = finder.castView(view, R.id.commentDate, "field 'commentDate'");
    // lessonBehaviour is the one widget this binder has that the parent-comment binder lacks. A
    // row layout without it makes findRequiredView throw with the field's description.
    view = finder.findRequiredView(source, R.id.lessonBehaviour, "field 'lessonBehaviour'");
    target.lessonBehaviour = finder.castView(view, R.id.lessonBehaviour, "field 'lessonBehaviour'");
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
    // After this runs every field is null, so the holder must not be given data again until bind
    // runs.
    target.lessonName = null;
    target.commentDate = null;
    target.lessonBehaviour = null;
    target.lessonChildName = null;
    target.lessonTeacher = null;
    target.lessonComment = null;
    target.comment = null;
  }
}
