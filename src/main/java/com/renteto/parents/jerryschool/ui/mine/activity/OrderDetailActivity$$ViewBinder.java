/*
 * Connects the order-detail screen's views to its activity. bind finds the header, the detail
 * layout, two view stubs, the action bar and the scroll view by id, and stores each in a field of
 * the activity. unbind sets all six fields back to null.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderHeader, "field 'orderHeader'");
    target.orderHeader = finder.castView(view, R.id.orderHeader, "field 'orderHeader'");
    view = finder.findRequiredView(source, R.id.orderDetail, "field 'orderDetail'");
    target.orderDetail = finder.castView(view, R.id.orderDetail, "field 'orderDetail'");
    // The two stubs are bound as ViewStub objects. The activity inflates them later, and only for
    // some pay types.
    view = finder.findRequiredView(source, R.id.retreatLessonDetailStub, "field 'retreatLessonDetailStub'");
    target.retreatLessonDetailStub = finder.castView(view, R.id.retreatLessonDetailStub, "field 'retreatLessonDetailStub'");
    view = finder.findRequiredView(source, R.id.lessonPlanDetail, "field 'lessonPlanDetail'");
    target.lessonPlanDetail = finder.castView(view, R.id.lessonPlanDetail, "field 'lessonPlanDetail'");
    view = finder.findRequiredView(source, R.id.orderActionBar, "field 'orderActionBar'");
    target.orderActionBar = finder.castView(view, R.id.orderActionBar, "field 'orderActionBar'");
    view = finder.findRequiredView(source, R.id.scroller, "field 'scroller'");
    target.scroller = finder.castView(view, R.id.scroller, "field 'scroller'");
  }

  /**
   * Clearing every field lets the activity drop its references to the views it no longer uses.
   */
  @Override public void unbind(T target) {
    target.orderHeader = null;
    target.orderDetail = null;
    target.retreatLessonDetailStub = null;
    target.lessonPlanDetail = null;
    target.orderActionBar = null;
    target.scroller = null;
  }
}
