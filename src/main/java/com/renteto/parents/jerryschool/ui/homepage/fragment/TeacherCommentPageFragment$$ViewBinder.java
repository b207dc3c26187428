/*
 * Binds the teacher comment page's views into TeacherCommentPageFragment's fields: the score
 * texts, four star bars, the comment list, the empty-page layout, the four filter counters, the
 * scroll container and the header. Each lookup uses findRequiredView, so binding fails if the
 * inflated layout lacks any of these ids, and castView then converts the view to the field's
 * declared type. unbind clears the same fourteen fields so the fragment no longer references the
 * views.
 */
package com.renteto.parents.jerryschool.ui.homepage.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.widget.StarLevelBar;

public class TeacherCommentPageFragment$$ViewBinder<T extends TeacherCommentPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view variable is only a temporary that each lookup overwrites. The order of the
    // lookups does not affect which field receives which view.
    view = finder.findRequiredView(source, R.id.gradeCounter, "field 'gradeCounter'");
    target.gradeCounter = finder.castView(view, R.id.gradeCounter, "field 'gradeCounter'");
    view = finder.findRequiredView(source, R.id.starLevel, "field 'starLevel'");
    target.starLevel = finder.castView(view, R.id.starLevel, "field 'starLevel'");
    view = finder.findRequiredView(source, R.id.commentCounter, "field 'commentCounter'");
    target.commentCounter = finder.castView(view, R.id.commentCounter, "field 'commentCounter'");
    view = finder.findRequiredView(source, R.id.courseStarLevel, "field 'courseStarLevel'");
    target.courseStarLevel = finder.castView(view, R.id.courseStarLevel, "field 'courseStarLevel'");
    view = finder.findRequiredView(source, R.id.serviceStarLevel, "field 'serviceStarLevel'");
    target.serviceStarLevel = finder.castView(view, R.id.serviceStarLevel, "field 'serviceStarLevel'");
    view = finder.findRequiredView(source, R.id.teachingLevelBar, "field 'teachingLevelBar'");
    target.teachingLevelBar = finder.castView(view, R.id.teachingLevelBar, "field 'teachingLevelBar'");
    // The comments field is bound to the view with id swipe_target, not to an id named after the
    // field.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'comments'");
    target.comments = finder.castView(view, R.id.swipe_target, "field 'comments'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.allAppraise, "field 'allAppraise'");
    target.allAppraise = finder.castView(view, R.id.allAppraise, "field 'allAppraise'");
    view = finder.findRequiredView(source, R.id.kindAppraiseCounter, "field 'kindAppraiseCounter'");
    target.kindAppraiseCounter = finder.castView(view, R.id.kindAppraiseCounter, "field 'kindAppraiseCounter'");
    view = finder.findRequiredView(source, R.id.averageAppraiseCounter, "field 'averageAppraiseCounter'");
    target.averageAppraiseCounter = finder.castView(view, R.id.averageAppraiseCounter, "field 'averageAppraiseCounter'");
    view = finder.findRequiredView(source, R.id.violentAppraiseCounter, "field 'violentAppraiseCounter'");
    target.violentAppraiseCounter = finder.castView(view, R.id.violentAppraiseCounter, "field 'violentAppraiseCounter'");
    view = finder.findRequiredView(source, R.id.scroller, "field 'scroller'");
    target.scroller = finder.castView(view, R.id.scroller, "field 'scroller'");
    // No cast is needed here because the header field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = view;
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind sets, header included, so none of them keeps a view alive after
    // unbinding.
    target.gradeCounter = null;
    target.starLevel = null;
    target.commentCounter = null;
    target.courseStarLevel = null;
    target.serviceStarLevel = null;
    target.teachingLevelBar = null;
    target.comments = null;
    target.emptyPage = null;
    target.allAppraise = null;
    target.kindAppraiseCounter = null;
    target.averageAppraiseCounter = null;
    target.violentAppraiseCounter = null;
    target.scroller = null;
    target.header = null;
  }
}
