/*
 * Binds seven views of OneToOneDetailsActivity and routes taps on the mode, hour and submit views
 * to its single onClick, which switches on the view id. The submit view is kept in no field, so
 * unbind has only seven fields to clear.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

// Binds the views and clicks of OneToOneDetailsActivity by id.
public class OneToOneDetailsActivity$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.activity.OneToOneDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.otoName, "field 'otoName'");
    target.otoName = finder.castView(view, R.id.otoName, "field 'otoName'");
    view = finder.findRequiredView(source, R.id.otoPrice, "field 'otoPrice'");
    target.otoPrice = finder.castView(view, R.id.otoPrice, "field 'otoPrice'");
    view = finder.findRequiredView(source, R.id.otoLabels, "field 'otoLabels'");
    target.otoLabels = finder.castView(view, R.id.otoLabels, "field 'otoLabels'");
    view = finder.findRequiredView(source, R.id.otoIntro, "field 'otoIntro'");
    target.otoIntro = finder.castView(view, R.id.otoIntro, "field 'otoIntro'");
    // otoModel is both a field and a click source: the same view that was found is cast for the
    // field and then given the listener.
    view = finder.findRequiredView(source, R.id.otoModel, "field 'otoModel' and method 'onClick'");
    target.otoModel = finder.castView(view, R.id.otoModel, "field 'otoModel'");
    // ButterKnife's debouncing listener ignores further taps on any debounced view until the main
    // thread has handled the first, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otoHour, "field 'otoHour' and method 'onClick'");
    target.otoHour = finder.castView(view, R.id.otoHour, "field 'otoHour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otoAmount, "field 'otoAmount'");
    target.otoAmount = finder.castView(view, R.id.otoAmount, "field 'otoAmount'");
    // otoSubmit gets only a listener and no field.
    view = finder.findRequiredView(source, R.id.otoSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners stay attached; only the fields are cleared.
   */
  @Override
  public void unbind(T target) {
    target.otoName = null;
    target.otoPrice = null;
    target.otoLabels = null;
    target.otoIntro = null;
    target.otoModel = null;
    target.otoHour = null;
    target.otoAmount = null;
  }
}
