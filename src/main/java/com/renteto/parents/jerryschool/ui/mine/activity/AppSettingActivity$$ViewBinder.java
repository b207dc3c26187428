/*
 * Wires the settings screen's views to its activity. bind looks up each view by id in the given
 * source, stores four of them in the activity's fields, and routes clicks on six of them to the
 * activity's single onClick handler. unbind clears the four stored fields again. Every lookup uses
 * findRequiredView, so a layout that lacks any of these ids fails at bind time instead of leaving
 * a null field.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

public class AppSettingActivity$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.activity.AppSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // bt_exit is both stored in a field and given a click listener, so this one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.bt_exit, "field 'btExit' and method 'onClick'");
    target.btExit = finder.castView(view, R.id.bt_exit, "field 'btExit'");
    // DebouncingOnClickListener suppresses clicks that arrive before the main thread has handled
    // the previous one, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.diskCacheCounter, "field 'diskCacheCounter'");
    target.diskCacheCounter = finder.castView(view, R.id.diskCacheCounter, "field 'diskCacheCounter'");
    view = finder.findRequiredView(source, R.id.modifyPassword, "field 'modifyPassword' and method 'onClick'");
    // modifyPassword is declared as a plain View, so it is stored without a cast.
    target.modifyPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    // This view and the three after it are only click targets. The activity keeps no field for
    // them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.question, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clear_cache, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields set in bind are nulled; the click listeners set in bind stay attached to the
    // views.
    target.btExit = null;
    target.diskCacheCounter = null;
    target.modifyPassword = null;
    target.divider = null;
  }
}
