/*
 * Stores the page indicator and the comments pager of CommentsActivity from required id lookups,
 * clears both on unbind, and sets no click listeners.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Binds the views and clicks of CommentsActivity by id.
public class CommentsActivity$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.activity.CommentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws before any later field is assigned.
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.commentsPager, "field 'commentsPager'");
    target.commentsPager = finder.castView(view, R.id.commentsPager, "field 'commentsPager'");
  }

  @Override
  public void unbind(T target) {
    target.indicator = null;
    target.commentsPager = null;
  }
}
