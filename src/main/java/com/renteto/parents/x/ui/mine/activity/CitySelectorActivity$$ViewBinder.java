package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds 1 field. Every id is looked up as required, so each must exist in the layout.
 */
public class CitySelectorActivity$$ViewBinder<T extends CitySelectorActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.citiesList, "field 'citiesList'");
        target.citiesList = finder.castView(view, R.id.citiesList, "field 'citiesList'");
    }

    public void unbind(T target) {
        target.citiesList = null;
    }
}
