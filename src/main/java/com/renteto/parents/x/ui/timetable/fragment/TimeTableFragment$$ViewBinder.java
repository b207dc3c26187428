/*
 * Binds the timetable screen's views into thirteen fields of TimeTableFragment and sends the
 * clicks of register, login, prevPage and nextPage to its one onClick. bind looks every id up with
 * findRequiredView, so a layout missing any of them makes it throw. unbind nulls the thirteen
 * fields, leaving the listeners on the views.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class TimeTableFragment$$ViewBinder<T extends TimeTableFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields declared as plain View take the found view directly; the others go through castView,
    // which names the field if the view has the wrong type.
    target.statusBarPlaceHolder = (View) finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    target.loginPanel = finder.castView((View) finder.findRequiredView(source, R.id.loginPanel, "field 'loginPanel'"), R.id.loginPanel, "field 'loginPanel'");
    // The lookup description names both the field and the handler, so a missing id reports both.
    view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    target.register = finder.castView(view, R.id.register, "field 'register'");
    // All four click listeners are debouncing ones and call the same onClick, which must branch on
    // the id of the view it receives.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.childSelector = (View) finder.findRequiredView(source, R.id.childSelector, "field 'childSelector'");
    target.weeks = finder.castView((View) finder.findRequiredView(source, R.id.weeks, "field 'weeks'"), R.id.weeks, "field 'weeks'");
    target.calendarContainer = finder.castView((View) finder.findRequiredView(source, R.id.calendarContainer, "field 'calendarContainer'"), R.id.calendarContainer, "field 'calendarContainer'");
    target.timeTablesContainer = finder.castView((View) finder.findRequiredView(source, R.id.timeTablesContainer, "field 'timeTablesContainer'"), R.id.timeTablesContainer, "field 'timeTablesContainer'");
    target.childTimeTable = finder.castView((View) finder.findRequiredView(source, R.id.childTimeTable, "field 'childTimeTable'"), R.id.childTimeTable, "field 'childTimeTable'");
    target.noTimeTableTip = finder.castView((View) finder.findRequiredView(source, R.id.noTimeTableTip, "field 'noTimeTableTip'"), R.id.noTimeTableTip, "field 'noTimeTableTip'");
    target.currentDate = finder.castView((View) finder.findRequiredView(source, R.id.currentDate, "field 'currentDate'"), R.id.currentDate, "field 'currentDate'");
    target.currentChild = finder.castView((View) finder.findRequiredView(source, R.id.currentChild, "field 'currentChild'"), R.id.currentChild, "field 'currentChild'");
    target.scroller = finder.castView((View) finder.findRequiredView(source, R.id.scroller, "field 'scroller'"), R.id.scroller, "field 'scroller'");
    // prevPage and nextPage are wired for clicks only; the fragment keeps no field for them.
    view = finder.findRequiredView(source, R.id.prevPage, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.nextPage, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.statusBarPlaceHolder = null;
    target.loginPanel = null;
    target.register = null;
    target.login = null;
    target.childSelector = null;
    target.weeks = null;
    target.calendarContainer = null;
    target.timeTablesContainer = null;
    target.childTimeTable = null;
    target.noTimeTableTip = null;
    target.currentDate = null;
    target.currentChild = null;
    target.scroller = null;
  }
}
