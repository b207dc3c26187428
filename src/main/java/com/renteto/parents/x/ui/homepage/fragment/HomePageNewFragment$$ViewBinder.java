/*
 * Attaches the home page fragment's views. bind resolves nineteen required ids from source, casts
 * each view to the type of its field and assigns it to the target. unbind returns those nineteen
 * fields to null. Between bind and unbind the fields hold the views; after unbind they are null,
 * so code that runs later must check them before use.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Binds the views and clicks of HomePageNewFragment by id.
public class HomePageNewFragment$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.fragment.HomePageNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    target.statusBarPlaceHolder = finder.castView(view, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.searchIcon, "field 'searchIcon'");
    target.searchIcon = finder.castView(view, R.id.searchIcon, "field 'searchIcon'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.searchContainer, "field 'searchContainer'");
    target.searchContainer = finder.castView(view, R.id.searchContainer, "field 'searchContainer'");
    view = finder.findRequiredView(source, R.id.homeMessageNum, "field 'homeMessageNum'");
    target.homeMessageNum = finder.castView(view, R.id.homeMessageNum, "field 'homeMessageNum'");
    view = finder.findRequiredView(source, R.id.homeMessage, "field 'homeMessage'");
    target.homeMessage = finder.castView(view, R.id.homeMessage, "field 'homeMessage'");
    // convenientBanner, like each view here, is cast to whatever type its field declares, and a
    // layout view of another class makes castView fail with the field name.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.ivQueryCampus, "field 'ivQueryCampus'");
    target.ivQueryCampus = finder.castView(view, R.id.ivQueryCampus, "field 'ivQueryCampus'");
    view = finder.findRequiredView(source, R.id.ivQueryCourse, "field 'ivQueryCourse'");
    target.ivQueryCourse = finder.castView(view, R.id.ivQueryCourse, "field 'ivQueryCourse'");
    // one and two are looked up by ids of the same names and are required like the rest.
    view = finder.findRequiredView(source, R.id.one, "field 'one'");
    target.one = finder.castView(view, R.id.one, "field 'one'");
    view = finder.findRequiredView(source, R.id.two, "field 'two'");
    target.two = finder.castView(view, R.id.two, "field 'two'");
    view = finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategories'");
    target.featuredCategories = finder.castView(view, R.id.featuredCategories, "field 'featuredCategories'");
    view = finder.findRequiredView(source, R.id.llGroupBuy, "field 'llGroupBuy'");
    target.llGroupBuy = finder.castView(view, R.id.llGroupBuy, "field 'llGroupBuy'");
    view = finder.findRequiredView(source, R.id.llMultiple, "field 'llMultiple'");
    target.llMultiple = finder.castView(view, R.id.llMultiple, "field 'llMultiple'");
    view = finder.findRequiredView(source, R.id.featuredGoods, "field 'featuredGoods'");
    target.featuredGoods = finder.castView(view, R.id.featuredGoods, "field 'featuredGoods'");
    // scroller is filled from the swipe_target id, the id the SwipeToLoadLayout library expects on
    // its scrolling child. Only this field and its id differ in name.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'scroller'");
    target.scroller = finder.castView(view, R.id.swipe_target, "field 'scroller'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  @Override
  public void unbind(T target) {
    target.city = null;
    target.statusBarPlaceHolder = null;
    target.toolbar = null;
    target.searchIcon = null;
    target.search = null;
    target.searchContainer = null;
    target.homeMessageNum = null;
    target.homeMessage = null;
    target.convenientBanner = null;
    target.ivQueryCampus = null;
    target.ivQueryCourse = null;
    target.one = null;
    target.two = null;
    target.featuredCategories = null;
    target.llGroupBuy = null;
    target.llMultiple = null;
    target.featuredGoods = null;
    target.scroller = null;
    target.swipeToLoadLayout = null;
  }
}
