package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds 1 field. Every id is looked up as required, so each must exist in the layout.
 */
public class ProvinceSelectorActivity$$ViewBinder<T extends ProvinceSelectorActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.provincesList, "field 'provincesList'");
        target.provincesList = finder.castView(view, R.id.provincesList, "field 'provincesList'");
    }

    public void unbind(T target) {
        target.provincesList = null;
    }
}
