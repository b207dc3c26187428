/*
 * Binds indicator and myEvaluationsPager of the evaluations screen from its layout and nulls both
 * in unbind. Its ids and fields match the auditions screen's binder line for line.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.renteto.parents.x.R;

/**
 * Binds 2 fields. Every id is looked up as required, so each must exist in the layout.
 */
public class MyEvaluationsActivity$$ViewBinder<T extends MyEvaluationsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The indicator comes first, then the pager. Either lookup throws on a missing id or a view of
     * the wrong type, and any later field is then left unset.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.myEvaluationsPager, "field 'myEvaluationsPager'");
        target.myEvaluationsPager = finder.castView(view, R.id.myEvaluationsPager, "field 'myEvaluationsPager'");
    }

    public void unbind(T target) {
        target.indicator = null;
        target.myEvaluationsPager = null;
    }
}
