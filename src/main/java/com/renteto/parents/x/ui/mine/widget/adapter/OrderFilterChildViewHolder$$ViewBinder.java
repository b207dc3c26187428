package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds 1 field. Every id is looked up as required, so each must exist in the layout.
 */
public class OrderFilterChildViewHolder$$ViewBinder<T extends OrderFilterChildViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
        target.childName = finder.castView(view, R.id.childName, "field 'childName'");
    }

    public void unbind(T target) {
        target.childName = null;
    }
}
