/*
 * Binds the success screen's textTelphone and toolbar from the layout in bind and clears both in
 * unbind, so the activity drops its view references.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.R;

/**
 * Binds 2 fields. Every id is looked up as required, so each must exist in the layout.
 */
public class CommentSuccessActivity$$ViewBinder<T extends CommentSuccessActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup throws if its id is absent or its view does not match the field's type; if the
     * first throws, toolbar is never bound.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.textTelphone, "field 'textTelphone'");
        target.textTelphone = finder.castView(view, R.id.textTelphone, "field 'textTelphone'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    public void unbind(T target) {
        target.textTelphone = null;
        target.toolbar = null;
    }
}
