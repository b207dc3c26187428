/*
 * Binds the fragment's empty page, list and swipe layout by id. findRequiredView fails with the
 * field's name if a view is missing. unbind clears the same three fields so the fragment keeps no
 * views after its layout goes.
 */
package com.renteto.parents.jerryschool.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.widget.EmptyPageLayout;

public class TeacherCommentsFragment$$ViewBinder<T extends TeacherCommentsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipToLoadLayout, "field 'swipeToLoadLayout'");
  }

  @Override
  public void unbind(T target) {
    target.emptyPage = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
