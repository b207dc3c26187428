/*
 * Copies seven views from a layout into the matching fields of the activity and clears them again.
 * bind looks up each view by its resource id in source, casts it to the field's type and assigns
 * it. unbind sets the same seven fields back to null, so both methods must list the same fields
 * whenever one is added or removed.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;

public class CampusSearchListFirstTempletNewActivity$$ViewBinder<T extends CampusSearchListFirstTempletNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that names the field when the id is missing from
        // source, so every id here must exist in the bound layout; covering stays a plain View and
        // needs no cast.
        view = finder.findRequiredView(source, R.id.covering, "field 'covering'");
        target.covering = view;
        view = finder.findRequiredView(source, R.id.searchButton, "field 'searchButton'");
        target.searchButton = (EditText) finder.castView(view, R.id.searchButton, "field 'searchButton'");
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = (XEditText) finder.castView(view, R.id.search, "field 'search'");
        view = finder.findRequiredView(source, R.id.tvClassDate, "field 'tvClassDate'");
        target.tvClassDate = (TextView) finder.castView(view, R.id.tvClassDate, "field 'tvClassDate'");
        view = finder.findRequiredView(source, R.id.filterGoodType, "field 'filterGoodType'");
        target.filterGoodType = (XCDropDownListView) finder.castView(view, R.id.filterGoodType, "field 'filterGoodType'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    }

    @Override
    public void unbind(T target) {
        target.covering = null;
        target.searchButton = null;
        target.search = null;
        target.tvClassDate = null;
        target.filterGoodType = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
    }
}
