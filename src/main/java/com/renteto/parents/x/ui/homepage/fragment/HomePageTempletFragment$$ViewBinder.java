/*
 * Fills the home fragment's view fields from its layout and clears them again. bind runs once for
 * each created view. For each field it asks the finder for a required view under a resource id and
 * casts it to the field's declared type. The field name is passed as the description the finder
 * uses when a lookup or cast fails. unbind sets the same nineteen fields back to null, so a field
 * added to the fragment needs a line in both methods.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.CallbackableScrollView;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.widget.banner.Banner;

/**
 * The bound type may be any subclass of the home fragment, because only fields declared on the
 * base fragment are assigned.
 */
public class HomePageTempletFragment$$ViewBinder<T extends HomePageTempletFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView makes a layout that lacks this id fail at bind time instead of leaving
        // the field null. castView then checks that the found view really is a TextView before it
        // is stored.
        target.city = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.city, "field 'city'"), R.id.city, "field 'city'");
        target.search = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'");
        target.homeMessage = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.homeMessage, "field 'homeMessage'"), R.id.homeMessage, "field 'homeMessage'");
        target.homeMessageNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.homeMessageNum, "field 'homeMessageNum'"), R.id.homeMessageNum, "field 'homeMessageNum'");
        target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        // The scroller field is bound to the swipe_target id, not to an id matching its name, so
        // the layout's scroll view under that id is what this field holds.
        target.scroller = (CallbackableScrollView) finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'scroller'"), R.id.swipe_target, "field 'scroller'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        // No castView step here, since the field's type is plain View.
        target.statusBarPlaceHolder = (View) finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
        target.searchIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.searchIcon, "field 'searchIcon'"), R.id.searchIcon, "field 'searchIcon'");
        target.searchContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.searchContainer, "field 'searchContainer'"), R.id.searchContainer, "field 'searchContainer'");
        target.convenientBanner = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'"), R.id.convenientBanner, "field 'convenientBanner'");
        target.llGroupBuy = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llGroupBuy, "field 'llGroupBuy'"), R.id.llGroupBuy, "field 'llGroupBuy'");
        target.homePageOto = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.homePageOto, "field 'homePageOto'"), R.id.homePageOto, "field 'homePageOto'");
        target.homePageClass = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.homePageClass, "field 'homePageClass'"), R.id.homePageClass, "field 'homePageClass'");
        target.homePageTeacher = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.homePageTeacher, "field 'homePageTeacher'"), R.id.homePageTeacher, "field 'homePageTeacher'");
        target.homePageCampus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.homePageCampus, "field 'homePageCampus'"), R.id.homePageCampus, "field 'homePageCampus'");
        target.viewFlipper = (ViewFlipper) finder.castView((View) finder.findRequiredView(source, R.id.viewFlipper, "field 'viewFlipper'"), R.id.viewFlipper, "field 'viewFlipper'");
        target.marqueeLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.marqueeLayout, "field 'marqueeLayout'"), R.id.marqueeLayout, "field 'marqueeLayout'");
        target.featuredGoods = (FixedListView) finder.castView((View) finder.findRequiredView(source, R.id.featuredGoods, "field 'featuredGoods'"), R.id.featuredGoods, "field 'featuredGoods'");
    }

    /**
     * Undoes bind field for field, so the fragment holds no references to the views of a destroyed
     * layout.
     */
    @Override
    public void unbind(T target) {
        target.city = null;
        target.search = null;
        target.homeMessage = null;
        target.homeMessageNum = null;
        target.swipeToLoadLayout = null;
        target.scroller = null;
        target.toolbar = null;
        target.statusBarPlaceHolder = null;
        target.searchIcon = null;
        target.searchContainer = null;
        target.convenientBanner = null;
        target.llGroupBuy = null;
        target.homePageOto = null;
        target.homePageClass = null;
        target.homePageTeacher = null;
        target.homePageCampus = null;
        target.viewFlipper = null;
        target.marqueeLayout = null;
        target.featuredGoods = null;
    }
}
