/*
 * Wires the views of the lesson comment screen into the activity's fields and sends clicks on the
 * anonymous toggle and the submit button to the activity's single onClick handler. bind looks up
 * each view by id in the source, casts it to the field's declared type and stores it on the
 * target. unbind clears the same eleven fields so the activity stops holding views once unbound. A
 * required view missing from the layout makes findRequiredView throw, and the quoted text names
 * the field or method that needed it.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

public class CommentOnLessonsActivity$$ViewBinder<T extends CommentOnLessonsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below attaches to the view found just
    // before it.
    View view;
    view = finder.findRequiredView(source, R.id.anonymousIcon, "field 'anonymousIcon'");
    target.anonymousIcon = finder.castView(view, R.id.anonymousIcon, "field 'anonymousIcon'");
    // This id feeds both a field and the click method, so the description names both in case the
    // view is missing.
    view = finder.findRequiredView(source, R.id.anonymousComment, "field 'anonymousComment' and method 'onClick'");
    target.anonymousComment = finder.castView(view, R.id.anonymousComment, "field 'anonymousComment'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.commentOnLessons, "field 'commentOnLessons' and method 'onClick'");
    target.commentOnLessons = finder.castView(view, R.id.commentOnLessons, "field 'commentOnLessons'");
    // Same routing as the toggle: both clickable views share one onClick and are told apart there
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
    view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacherName, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.lessonSession, "field 'lessonSession'");
    target.lessonSession = finder.castView(view, R.id.lessonSession, "field 'lessonSession'");
    view = finder.findRequiredView(source, R.id.campusName, "field 'campusName'");
    target.campusName = finder.castView(view, R.id.campusName, "field 'campusName'");
    view = finder.findRequiredView(source, R.id.commentContentBox, "field 'commentContentBox'");
    target.commentContentBox = finder.castView(view, R.id.commentContentBox, "field 'commentContentBox'");
    view = finder.findRequiredView(source, R.id.effectScore, "field 'effectScore'");
    target.effectScore = finder.castView(view, R.id.effectScore, "field 'effectScore'");
    view = finder.findRequiredView(source, R.id.environmentScore, "field 'environmentScore'");
    target.environmentScore = finder.castView(view, R.id.environmentScore, "field 'environmentScore'");
    view = finder.findRequiredView(source, R.id.attitudeScore, "field 'attitudeScore'");
    target.attitudeScore = finder.castView(view, R.id.attitudeScore, "field 'attitudeScore'");
  }

  @Override
  public void unbind(T target) {
    // Fields are nulled in the same set that bind assigned; a field added to bind needs a matching
    // line here.
    target.anonymousIcon = null;
    target.anonymousComment = null;
    target.commentOnLessons = null;
    target.lessonName = null;
    target.teacherName = null;
    target.lessonSession = null;
    target.campusName = null;
    target.commentContentBox = null;
    target.effectScore = null;
    target.environmentScore = null;
    target.attitudeScore = null;
  }
}
