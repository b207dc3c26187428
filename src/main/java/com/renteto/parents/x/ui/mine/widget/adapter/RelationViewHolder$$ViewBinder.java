/*
 * Looks up the relation name view and its checker in the row, stores them on RelationViewHolder,
 * and sets both back to null on unbind.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Binds 2 fields. Every id is looked up as required, so each must exist in the layout.
 */
public class RelationViewHolder$$ViewBinder<T extends RelationViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.relationName, "field 'relationName'");
        target.relationName = finder.castView(view, R.id.relationName, "field 'relationName'");
        // castView casts to whatever type relationChecker is declared with, so the view at that id
        // in the layout must be of that type.
        view = finder.findRequiredView(source, R.id.relationChecker, "field 'relationChecker'");
        target.relationChecker = finder.castView(view, R.id.relationChecker, "field 'relationChecker'");
    }

    public void unbind(T target) {
        target.relationName = null;
        target.relationChecker = null;
    }
}
