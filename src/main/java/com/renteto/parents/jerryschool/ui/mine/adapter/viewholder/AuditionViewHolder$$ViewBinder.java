/*
 * Wires the seven views of AuditionViewHolder by id and releases them again. bind looks each id up
 * in source, casts the view to the field's declared type and assigns it straight to the holder's
 * field, so those fields cannot be private. The quoted text names the field in the error
 * ButterKnife raises when a required view is missing.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;

public class AuditionViewHolder$$ViewBinder<T extends AuditionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.<TextView>castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.<TextView>castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.campus, "field 'campus'");
    target.campus = finder.<TextView>castView(view, R.id.campus, "field 'campus'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.<TextView>castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.<TextView>castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.<TextView>castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.cancelArea, "field 'cancelArea'");
    target.cancelArea = finder.<FrameLayout>castView(view, R.id.cancelArea, "field 'cancelArea'");
  }

  /**
   * Drops the references that bind set, which leaves every field null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.status = null;
    target.campus = null;
    target.address = null;
    target.date = null;
    target.cancel = null;
    target.cancelArea = null;
  }
}
