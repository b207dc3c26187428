/*
 * Binds the empty page, the comment ListView and its SwipeToLoadLayout wrapper to
 * CommentFragment's fields by resource id, and clears all three on unbind.
 */
package com.renteto.parents.jerryschool.ui.timetable.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.widget.EmptyPageLayout;

public class CommentFragment$$ViewBinder<T extends CommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field name if the layout lacks that id, so all
    // three views must exist in fragment_comments.
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.<EmptyPageLayout>castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.<ListView>castView(view, R.id.swipe_target, "field 'swipeTarget'");
    // The wrapper is bound apart from its inner list; the fragment drives refresh and load-more
    // through this view.
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.<SwipeToLoadLayout>castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all three fields drops the fragment's references to the destroyed view tree; they
    // stay null until the next bind.
    target.emptyPage = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
