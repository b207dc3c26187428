/*
 * Connects MyCouponsActivity to its layout. bind finds the indicator and couponsPager views by id
 * in source and stores them in the activity's fields. unbind sets both fields back to null.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.jerryschool.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class MyCouponsActivity$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.activity.MyCouponsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that names the field when the id is missing, and
        // castView converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.couponsPager, "field 'couponsPager'");
        target.couponsPager = finder.castView(view, R.id.couponsPager, "field 'couponsPager'");
    }

    @Override
    public void unbind(T target) {
        target.indicator = null;
        target.couponsPager = null;
    }
}
