/*
 * Connects MyEvaluationsActivity to its layout. bind finds the indicator and myEvaluationsPager
 * views by id in source and assigns them to the activity's fields. unbind sets both fields back to
 * null.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class MyEvaluationsActivity$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.activity.MyEvaluationsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the quoted field name. castView converts
        // the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.myEvaluationsPager, "field 'myEvaluationsPager'");
        target.myEvaluationsPager = finder.castView(view, R.id.myEvaluationsPager, "field 'myEvaluationsPager'");
    }

    @Override
    public void unbind(T target) {
        target.indicator = null;
        target.myEvaluationsPager = null;
    }
}
