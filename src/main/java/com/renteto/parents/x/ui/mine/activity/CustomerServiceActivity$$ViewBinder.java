/*
 * Binds the customer-service screen's quitRecord and quitApply views and sends clicks on either
 * one to the activity's onViewClick. unbind clears the two fields but leaves both listeners
 * attached.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

/**
 * Binds 2 fields, and routes clicks from 2 views to onViewClick. Every id is looked up as
 * required, so each must exist in the layout.
 */
public class CustomerServiceActivity$$ViewBinder<T extends CustomerServiceActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.quitRecord, "field 'quitRecord' and method 'onViewClick'");
        target.quitRecord = finder.castView(view, R.id.quitRecord, "field 'quitRecord'");
        // Attached before view is reassigned, so it lands on quitRecord. Debouncing drops rapid
        // repeat taps, so a double tap does not run onViewClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.quitApply, "field 'quitApply' and method 'onViewClick'");
        target.quitApply = finder.castView(view, R.id.quitApply, "field 'quitApply'");
        // Same handler as quitRecord; onViewClick can tell the two apart only by the view passed
        // in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    public void unbind(T target) {
        target.quitRecord = null;
        target.quitApply = null;
    }
}
