package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.R;

/**
 * Binds 1 field. Every id is looked up as required, so each must exist in the layout.
 */
public class ApplyRefundSuccessActivity$$ViewBinder<T extends ApplyRefundSuccessActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    public void unbind(T target) {
        target.toolbar = null;
    }
}
