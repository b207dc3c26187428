/*
 * Binds the tab indicator, pager and toolbar fields of the child homework screen to required views
 * by id, and clears the same three fields on unbind. Each lookup fails with the quoted field name
 * if the id is missing or the view has the wrong type.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class MyChildWorkActivity$$ViewBinder<T extends MyChildWorkActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.myChildWorkPager, "field 'myChildWorkPager'");
        target.myChildWorkPager = finder.castView(view, R.id.myChildWorkPager, "field 'myChildWorkPager'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    /**
     * This must null the same fields that bind sets, so any new binding needs a line here too.
     */
    @Override public void unbind(T target) {
        target.indicator = null;
        target.myChildWorkPager = null;
        target.toolbar = null;
    }
}
