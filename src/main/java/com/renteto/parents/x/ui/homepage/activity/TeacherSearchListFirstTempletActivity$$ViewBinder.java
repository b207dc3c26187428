/*
 * Copies the activity's views into its fields and clears them again. bind looks up each of
 * eighteen ids in the source through the finder and stores the view in the matching field. unbind
 * sets the same eighteen fields to null. The field types on the activity must match the widgets in
 * the layout, because every lookup except two is passed through castView.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * The type parameter lets one binder serve the activity and any subclass of it, since it only
 * writes fields declared on the activity.
 */
public class TeacherSearchListFirstTempletActivity$$ViewBinder<T extends TeacherSearchListFirstTempletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at the first id that is missing from source, so any layout used with
   * this activity must contain all eighteen ids. The quoted string names the field in that
   * failure's message.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.swipeTarget = finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'");
    target.swipeToLoadLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.emptyPage = finder.castView((View) finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'"), R.id.emptyPage, "field 'emptyPage'");
    target.ivRrecommend = finder.castView((View) finder.findRequiredView(source, R.id.ivRrecommend, "field 'ivRrecommend'"), R.id.ivRrecommend, "field 'ivRrecommend'");
    target.locationFilterHolder = finder.castView((View) finder.findRequiredView(source, R.id.locationFilterHolder, "field 'locationFilterHolder'"), R.id.locationFilterHolder, "field 'locationFilterHolder'");
    target.locationFilter = finder.castView((View) finder.findRequiredView(source, R.id.locationFilter, "field 'locationFilter'"), R.id.locationFilter, "field 'locationFilter'");
    // covering and filterDivider are declared as plain View, so no castView step is needed; every
    // other field has a concrete widget type that castView checks.
    target.covering = (View) finder.findRequiredView(source, R.id.covering, "field 'covering'");
    target.filterDivider = (View) finder.findRequiredView(source, R.id.filterDivider, "field 'filterDivider'");
    target.otherFilter = finder.castView((View) finder.findRequiredView(source, R.id.otherFilter, "field 'otherFilter'"), R.id.otherFilter, "field 'otherFilter'");
    target.searchButton = finder.castView((View) finder.findRequiredView(source, R.id.searchButton, "field 'searchButton'"), R.id.searchButton, "field 'searchButton'");
    target.search = finder.castView((View) finder.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'");
    target.otherFilterHolder = finder.castView((View) finder.findRequiredView(source, R.id.otherFilterHolder, "field 'otherFilterHolder'"), R.id.otherFilterHolder, "field 'otherFilterHolder'");
    target.sortFilterHolder = finder.castView((View) finder.findRequiredView(source, R.id.sortFilterHolder, "field 'sortFilterHolder'"), R.id.sortFilterHolder, "field 'sortFilterHolder'");
    target.sortFilter = finder.castView((View) finder.findRequiredView(source, R.id.sortFilter, "field 'sortFilter'"), R.id.sortFilter, "field 'sortFilter'");
    target.categoryFilter = finder.castView((View) finder.findRequiredView(source, R.id.categoryFilter, "field 'categoryFilter'"), R.id.categoryFilter, "field 'categoryFilter'");
    target.tvClassDate = finder.castView((View) finder.findRequiredView(source, R.id.tvClassDate, "field 'tvClassDate'"), R.id.tvClassDate, "field 'tvClassDate'");
    target.filterGoodType = finder.castView((View) finder.findRequiredView(source, R.id.filterGoodType, "field 'filterGoodType'"), R.id.filterGoodType, "field 'filterGoodType'");
    target.categoryFilterHolder = finder.castView((View) finder.findRequiredView(source, R.id.categoryFilterHolder, "field 'categoryFilterHolder'"), R.id.categoryFilterHolder, "field 'categoryFilterHolder'");
  }

  /**
   * Drops every view reference so the activity no longer holds the layout; any field read after
   * this returns null.
   */
  @Override public void unbind(T target) {
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.emptyPage = null;
    target.ivRrecommend = null;
    target.locationFilterHolder = null;
    target.locationFilter = null;
    target.covering = null;
    target.filterDivider = null;
    target.otherFilter = null;
    target.searchButton = null;
    target.search = null;
    target.otherFilterHolder = null;
    target.sortFilterHolder = null;
    target.sortFilter = null;
    target.categoryFilter = null;
    target.tvClassDate = null;
    target.filterGoodType = null;
    target.categoryFilterHolder = null;
  }
}
