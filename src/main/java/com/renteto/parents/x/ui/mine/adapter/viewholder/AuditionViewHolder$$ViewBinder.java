/*
 * Connects an AuditionViewHolder to the views of its row. bind looks up each id inside the source
 * view and stores the view in the holder's field of the same name, and unbind sets those fields
 * back to null. bind has to run before the holder reads its fields.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds 7 fields. Every id is looked up as required, so each must exist in the layout.
 */
public class AuditionViewHolder$$ViewBinder<T extends AuditionViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The text passed with each lookup names the field, so a failed lookup or cast reports
        // which field it was.
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        // castView returns the view as the field's declared type, so a view of another class under
        // this id fails here at bind time, not later when the holder uses it.
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.campus, "field 'campus'");
        target.campus = finder.castView(view, R.id.campus, "field 'campus'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = finder.castView(view, R.id.date, "field 'date'");
        view = finder.findRequiredView(source, R.id.status, "field 'status'");
        target.status = finder.castView(view, R.id.status, "field 'status'");
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
        target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
        view = finder.findRequiredView(source, R.id.cancelArea, "field 'cancelArea'");
        target.cancelArea = finder.castView(view, R.id.cancelArea, "field 'cancelArea'");
    }

    /**
     * Clearing the fields lets the holder drop its references to the row's views, and a holder
     * used after this finds every field null.
     */
    public void unbind(T target) {
        target.name = null;
        target.campus = null;
        target.address = null;
        target.date = null;
        target.status = null;
        target.cancel = null;
        target.cancelArea = null;
    }
}
