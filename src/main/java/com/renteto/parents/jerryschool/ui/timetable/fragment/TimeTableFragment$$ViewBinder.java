/*
 * Binds the timetable fragment's views and wires three debounced click listeners. The bound views
 * are the calendar, the pager, the tab indicator, the login panel, the header row, the scroll
 * layout and the status-bar placeholder. The login view calls the no-argument onClick. The
 * previous and next page buttons call onClick(View), which picks its action from the view id.
 * Every lookup is required, so a layout missing any id fails at bind time. unbind nulls the ten
 * stored fields.
 */
package com.renteto.parents.jerryschool.ui.timetable.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.timetable.widget.CalendarContainer;
import com.renteto.parents.jerryschool.widget.squareup.timessquare.CalendarRowView;
import com.calendar.custom.ScrollableLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class TimeTableFragment$$ViewBinder<T extends TimeTableFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.calendarContainer = finder.castView((View) finder.findRequiredView(source, R.id.calendarContainer, "field 'calendarContainer'"), R.id.calendarContainer, "field 'calendarContainer'");
    target.timeTablesPager = finder.castView((View) finder.findRequiredView(source, R.id.timeTablesPager, "field 'timeTablesPager'"), R.id.timeTablesPager, "field 'timeTablesPager'");
    target.indicator = finder.castView((View) finder.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'");
    // The login view is both a field and a click target, so a single lookup serves both the cast
    // and the listener.
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Goes to the no-argument overload, so the clicked view is not passed on.
          target.onClick();
        }
      });
    target.loginPanel = finder.castView((View) finder.findRequiredView(source, R.id.loginPanel, "field 'loginPanel'"), R.id.loginPanel, "field 'loginPanel'");
    target.timeTablesContainer = finder.castView((View) finder.findRequiredView(source, R.id.timeTablesContainer, "field 'timeTablesContainer'"), R.id.timeTablesContainer, "field 'timeTablesContainer'");
    target.currentDate = finder.castView((View) finder.findRequiredView(source, R.id.currentDate, "field 'currentDate'"), R.id.currentDate, "field 'currentDate'");
    target.weeks = finder.castView((View) finder.findRequiredView(source, R.id.weeks, "field 'weeks'"), R.id.weeks, "field 'weeks'");
    target.scroller = finder.castView((View) finder.findRequiredView(source, R.id.scroller, "field 'scroller'"), R.id.scroller, "field 'scroller'");
    // Stored as a plain View, so no castView step is needed.
    target.statusBarPlaceHolder = (View) finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    // The previous and next buttons are only click targets. No field keeps them, so unbind has
    // nothing to clear for them.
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
    // Clears every stored field. The listeners stay on the views, which go away with the
    // fragment's view.
    target.calendarContainer = null;
    target.timeTablesPager = null;
    target.indicator = null;
    target.login = null;
    target.loginPanel = null;
    target.timeTablesContainer = null;
    target.currentDate = null;
    target.weeks = null;
    target.scroller = null;
    target.statusBarPlaceHolder = null;
  }
}
