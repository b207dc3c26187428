/*
 * Copies views from an inflated layout into the @Bind fields of a HomePageFragment and clears them
 * again. bind looks up each id in source through the finder, then casts the view to the field's
 * declared type before assigning it. unbind sets the same twelve fields back to null, so both
 * methods must list the same fields.
 */
package com.renteto.parents.jerryschool.ui.homepage.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.widget.FixedGridView;
import com.renteto.parents.x.widget.FixedListView;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view between lookup and cast. Every lookup is required, so a
    // missing id fails the bind. The quoted text names the field in that failure, so a layout that
    // drops or renames one of these ids breaks binding here instead of leaving a null field.
    View view;
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = (TextView) finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = (EditText) finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.campuses, "field 'campuses'");
    target.campuses = (TextView) finder.castView(view, R.id.campuses, "field 'campuses'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    // The view under this id is cast to AutoScrollViewPager, so the layout element must be that
    // type or a subtype, or the cast fails.
    target.banner = (AutoScrollViewPager) finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.bannerIndicator, "field 'bannerIndicator'");
    target.bannerIndicator = (FixedIndicatorView) finder.castView(view, R.id.bannerIndicator, "field 'bannerIndicator'");
    view = finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategories'");
    target.featuredCategories = (FixedGridView) finder.castView(view, R.id.featuredCategories, "field 'featuredCategories'");
    view = finder.findRequiredView(source, R.id.nearestCampusName, "field 'nearestCampusName'");
    target.nearestCampusName = (TextView) finder.castView(view, R.id.nearestCampusName, "field 'nearestCampusName'");
    view = finder.findRequiredView(source, R.id.nearestCampusAddress, "field 'nearestCampusAddress'");
    target.nearestCampusAddress = (TextView) finder.castView(view, R.id.nearestCampusAddress, "field 'nearestCampusAddress'");
    view = finder.findRequiredView(source, R.id.emptyTip, "field 'emptyTip'");
    target.emptyTip = (TextView) finder.castView(view, R.id.emptyTip, "field 'emptyTip'");
    view = finder.findRequiredView(source, R.id.moreCampus, "field 'moreCampus'");
    target.moreCampus = (TextView) finder.castView(view, R.id.moreCampus, "field 'moreCampus'");
    view = finder.findRequiredView(source, R.id.featuredGoods, "field 'featuredGoods'");
    target.featuredGoods = (FixedListView) finder.castView(view, R.id.featuredGoods, "field 'featuredGoods'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  /**
   * Drops every view reference that bind set, so the fragment holds no views after unbinding. A
   * field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.city = null;
    target.search = null;
    target.campuses = null;
    target.banner = null;
    target.bannerIndicator = null;
    target.featuredCategories = null;
    target.nearestCampusName = null;
    target.nearestCampusAddress = null;
    target.emptyTip = null;
    target.moreCampus = null;
    target.featuredGoods = null;
    target.swipeToLoadLayout = null;
  }
}
