/*
 * Binds and releases the activity's annotated views: bind looks up each required view by id in
 * source, casts it to the field's type and stores it on the target, and unbind nulls the same
 * seven fields so the activity no longer holds them.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class TeacherSearchListFirstTempletNewActivity$$ViewBinder<T extends TeacherSearchListFirstTempletNewActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a layout that lacks any of these ids fails here instead of
     * leaving a null field; covering is stored as a plain View, so it needs no cast.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.covering, "field 'covering'");
        target.covering = view;
        view = finder.findRequiredView(source, R.id.searchButton, "field 'searchButton'");
        target.searchButton = finder.castView(view, R.id.searchButton, "field 'searchButton'");
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = finder.castView(view, R.id.search, "field 'search'");
        view = finder.findRequiredView(source, R.id.tvClassDate, "field 'tvClassDate'");
        target.tvClassDate = finder.castView(view, R.id.tvClassDate, "field 'tvClassDate'");
        view = finder.findRequiredView(source, R.id.filterGoodType, "field 'filterGoodType'");
        target.filterGoodType = finder.castView(view, R.id.filterGoodType, "field 'filterGoodType'");
    }

    /**
     * Clears exactly the fields bind set, so bind must run again before the activity touches any
     * of them.
     */
    @Override public void unbind(T target) {
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.covering = null;
        target.searchButton = null;
        target.search = null;
        target.tvClassDate = null;
        target.filterGoodType = null;
    }
}
