/*
 * Binds the search list screen's views to the matching fields of a SearchListActivity and clears
 * them again. bind looks up each view by its resource id in the given source, casts it to the
 * field's declared type and assigns it. unbind sets the same sixteen fields back to null.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SearchListActivity$$ViewBinder<T extends SearchListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view uses the same two steps. ButterKnife's findRequiredView fails with the quoted
     * field description if the id is absent from the layout. castView then converts the view to
     * the field's declared type. filterDivider and covering are declared as plain View, so the
     * found view is assigned directly with no cast.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = finder.castView(view, R.id.search, "field 'search'");
        view = finder.findRequiredView(source, R.id.searchButton, "field 'searchButton'");
        target.searchButton = finder.castView(view, R.id.searchButton, "field 'searchButton'");
        view = finder.findRequiredView(source, R.id.filterGoodType, "field 'filterGoodType'");
        target.filterGoodType = finder.castView(view, R.id.filterGoodType, "field 'filterGoodType'");
        view = finder.findRequiredView(source, R.id.locationFilter, "field 'locationFilter'");
        target.locationFilter = finder.castView(view, R.id.locationFilter, "field 'locationFilter'");
        view = finder.findRequiredView(source, R.id.locationFilterHolder, "field 'locationFilterHolder'");
        target.locationFilterHolder = finder.castView(view, R.id.locationFilterHolder, "field 'locationFilterHolder'");
        view = finder.findRequiredView(source, R.id.categoryFilter, "field 'categoryFilter'");
        target.categoryFilter = finder.castView(view, R.id.categoryFilter, "field 'categoryFilter'");
        view = finder.findRequiredView(source, R.id.categoryFilterHolder, "field 'categoryFilterHolder'");
        target.categoryFilterHolder = finder.castView(view, R.id.categoryFilterHolder, "field 'categoryFilterHolder'");
        view = finder.findRequiredView(source, R.id.sortFilter, "field 'sortFilter'");
        target.sortFilter = finder.castView(view, R.id.sortFilter, "field 'sortFilter'");
        view = finder.findRequiredView(source, R.id.sortFilterHolder, "field 'sortFilterHolder'");
        target.sortFilterHolder = finder.castView(view, R.id.sortFilterHolder, "field 'sortFilterHolder'");
        view = finder.findRequiredView(source, R.id.otherFilter, "field 'otherFilter'");
        target.otherFilter = finder.castView(view, R.id.otherFilter, "field 'otherFilter'");
        view = finder.findRequiredView(source, R.id.otherFilterHolder, "field 'otherFilterHolder'");
        target.otherFilterHolder = finder.castView(view, R.id.otherFilterHolder, "field 'otherFilterHolder'");
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
        view = finder.findRequiredView(source, R.id.tabIndicator, "field 'tabIndicator'");
        target.tabIndicator = finder.castView(view, R.id.tabIndicator, "field 'tabIndicator'");
        view = finder.findRequiredView(source, R.id.filterDivider, "field 'filterDivider'");
        target.filterDivider = view;
        view = finder.findRequiredView(source, R.id.covering, "field 'covering'");
        target.covering = view;
        view = finder.findRequiredView(source, R.id.tvClassDate, "field 'tvClassDate'");
        target.tvClassDate = finder.castView(view, R.id.tvClassDate, "field 'tvClassDate'");
    }

    /**
     * Releases every view reference that bind set, so the activity no longer holds its view tree.
     * Whenever a field is added to bind, it has to be added here as well, or that field will keep
     * its view after unbind.
     */
    @Override
    public void unbind(T target) {
        target.search = null;
        target.searchButton = null;
        target.filterGoodType = null;
        target.locationFilter = null;
        target.locationFilterHolder = null;
        target.categoryFilter = null;
        target.categoryFilterHolder = null;
        target.sortFilter = null;
        target.sortFilterHolder = null;
        target.otherFilter = null;
        target.otherFilterHolder = null;
        target.container = null;
        target.tabIndicator = null;
        target.filterDivider = null;
        target.covering = null;
        target.tvClassDate = null;
    }
}
