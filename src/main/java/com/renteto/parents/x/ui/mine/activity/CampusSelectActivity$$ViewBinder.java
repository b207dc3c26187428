/*
 * Looks up the required campusRecyclerView in the source passed to bind and stores it on the
 * target activity, casting it explicitly to RecyclerView; unbind sets the field back to null so
 * the activity holds no view reference.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CampusSelectActivity$$ViewBinder<T extends CampusSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.campusRecyclerView, "field 'campusRecyclerView'");
        target.campusRecyclerView = (RecyclerView) finder.castView(view, R.id.campusRecyclerView, "field 'campusRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.campusRecyclerView = null;
    }
}
