/*
 * Connects the order-filling screen's views to its fields. bind looks up each view id in the
 * source through the finder, casts the view to the type of the matching field on the target, and
 * stores it there. It also attaches click handlers to the coupon selector, the submit button and
 * the child selector, and all three call the target's single onClick(View). unbind clears the same
 * twenty-two fields, so the screen must not read them after unbinding. bind must run before any
 * code that reads these fields.
 */
package com.renteto.parents.jerryschool.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

/**
 * T is bounded by the activity so its fields can be assigned directly. Those fields must therefore
 * be visible from this package, not private.
 */
public class CommitOrderActivity$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.timetable.activity.CommitOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines first finds a view and then casts
    // it into the matching field.
    View view;
    // findRequiredView throws an exception that quotes the description string when the layout
    // lacks the id, so every id here must exist in the inflated layout. castView likewise fails if
    // the view's class does not match the field's type.
    view = finder.findRequiredView(source, R.id.childHead, "field 'childHead'");
    target.childHead = finder.castView(view, R.id.childHead, "field 'childHead'");
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = finder.castView(view, R.id.childName, "field 'childName'");
    view = finder.findRequiredView(source, R.id.childRelation, "field 'childRelation'");
    target.childRelation = finder.castView(view, R.id.childRelation, "field 'childRelation'");
    view = finder.findRequiredView(source, R.id.childBirthday, "field 'childBirthday'");
    target.childBirthday = finder.castView(view, R.id.childBirthday, "field 'childBirthday'");
    view = finder.findRequiredView(source, R.id.defaultChildTag, "field 'defaultChildTag'");
    target.defaultChildTag = finder.castView(view, R.id.defaultChildTag, "field 'defaultChildTag'");
    view = finder.findRequiredView(source, R.id.teacherHead, "field 'teacherHead'");
    target.teacherHead = finder.castView(view, R.id.teacherHead, "field 'teacherHead'");
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
    view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacherName, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.lessonTotalLessons, "field 'lessonTotalLessons'");
    target.lessonTotalLessons = finder.castView(view, R.id.lessonTotalLessons, "field 'lessonTotalLessons'");
    view = finder.findRequiredView(source, R.id.lessonOpenDate, "field 'lessonOpenDate'");
    target.lessonOpenDate = finder.castView(view, R.id.lessonOpenDate, "field 'lessonOpenDate'");
    view = finder.findRequiredView(source, R.id.lessonAddress, "field 'lessonAddress'");
    target.lessonAddress = finder.castView(view, R.id.lessonAddress, "field 'lessonAddress'");
    // The description names both the field and the method, so a missing view reports both of its
    // uses.
    view = finder.findRequiredView(source, R.id.couponSelector, "field 'couponSelector' and method 'onClick'");
    target.couponSelector = finder.castView(view, R.id.couponSelector, "field 'couponSelector'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap opens the coupon picker only once. The view is
    // passed on so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lessonCoins, "field 'lessonCoins'");
    target.lessonCoins = finder.castView(view, R.id.lessonCoins, "field 'lessonCoins'");
    view = finder.findRequiredView(source, R.id.booksCoins, "field 'booksCoins'");
    target.booksCoins = finder.castView(view, R.id.booksCoins, "field 'booksCoins'");
    view = finder.findRequiredView(source, R.id.discountCoins, "field 'discountCoins'");
    target.discountCoins = finder.castView(view, R.id.discountCoins, "field 'discountCoins'");
    view = finder.findRequiredView(source, R.id.sumCoins, "field 'sumCoins'");
    target.sumCoins = finder.castView(view, R.id.sumCoins, "field 'sumCoins'");
    view = finder.findRequiredView(source, R.id.factTotalCoins, "field 'factTotalCoins'");
    target.factTotalCoins = finder.castView(view, R.id.factTotalCoins, "field 'factTotalCoins'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    // Submitting also goes through a debounced listener, so a burst of fast taps does not call
    // submitOrder once per tap.
    view = finder.findRequiredView(source, R.id.submitOrder, "field 'submitOrder' and method 'onClick'");
    target.submitOrder = finder.castView(view, R.id.submitOrder, "field 'submitOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bnav, "field 'bnav'");
    target.bnav = finder.castView(view, R.id.bnav, "field 'bnav'");
    view = finder.findRequiredView(source, R.id.couponCoins, "field 'couponCoins'");
    target.couponCoins = finder.castView(view, R.id.couponCoins, "field 'couponCoins'");
    // This is the last binding. The child selector shares the same onClick entry point, which
    // tells it apart by R.id.childSelector.
    view = finder.findRequiredView(source, R.id.childSelector, "field 'childSelector' and method 'onClick'");
    target.childSelector = finder.castView(view, R.id.childSelector, "field 'childSelector'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * unbind only nulls the field references. The click listeners set in bind stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.childHead = null;
    target.childName = null;
    target.childRelation = null;
    target.childBirthday = null;
    target.defaultChildTag = null;
    target.teacherHead = null;
    target.lessonName = null;
    target.teacherName = null;
    target.lessonTotalLessons = null;
    target.lessonOpenDate = null;
    target.lessonAddress = null;
    target.couponSelector = null;
    target.lessonCoins = null;
    target.booksCoins = null;
    target.discountCoins = null;
    target.sumCoins = null;
    target.factTotalCoins = null;
    target.next = null;
    target.submitOrder = null;
    target.bnav = null;
    target.couponCoins = null;
    target.childSelector = null;
  }
}
