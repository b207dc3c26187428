/*
 * Binds ChildCourseVH's seven views by id: childHead as a CircleImageView and the other six as
 * TextViews. bind looks each one up in source as a required view and assigns the cast result
 * directly to the holder's field, so those fields must not be private. unbind clears all seven.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildCourseVH$$ViewBinder<T extends ChildCourseVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.childHead, "field 'childHead'");
    // castView checks the view against the declared type, so the view with the childHead id in the
    // layout must be a CircleImageView.
    target.childHead = finder.<CircleImageView>castView(view, R.id.childHead, "field 'childHead'");
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.<TextView>castView(view, R.id.lessonName, "field 'lessonName'");
    view = finder.findRequiredView(source, R.id.lessonAddress, "field 'lessonAddress'");
    target.lessonAddress = finder.<TextView>castView(view, R.id.lessonAddress, "field 'lessonAddress'");
    view = finder.findRequiredView(source, R.id.lessonStatus, "field 'lessonStatus'");
    target.lessonStatus = finder.<TextView>castView(view, R.id.lessonStatus, "field 'lessonStatus'");
    view = finder.findRequiredView(source, R.id.nextLesson, "field 'nextLesson'");
    target.nextLesson = finder.<TextView>castView(view, R.id.nextLesson, "field 'nextLesson'");
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = finder.<TextView>castView(view, R.id.comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.attendanceInfo, "field 'attendanceInfo'");
    target.attendanceInfo = finder.<TextView>castView(view, R.id.attendanceInfo, "field 'attendanceInfo'");
  }

  /**
   * After this the holder references no views until bind runs again.
   */
  @Override public void unbind(T target) {
    target.childHead = null;
    target.lessonName = null;
    target.lessonAddress = null;
    target.lessonStatus = null;
    target.nextLesson = null;
    target.comment = null;
    target.attendanceInfo = null;
  }
}
