/*
 * Connects the search list activity's fields to the views in its inflated layout. bind looks up
 * each view by resource id through the finder and casts it to the field's type, and unbind sets
 * the same nineteen fields back to null. The fields hold views only after bind and hold null after
 * unbind.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.FixedScrollView;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;

/**
 * Generic on T so one binder serves the activity and any subclass of it. It keeps no state of its
 * own, so a single instance can bind any number of targets.
 */
public class CourseSearchListTempletFitstActivity$$ViewBinder<T extends CourseSearchListTempletFitstActivity> implements ButterKnife.ViewBinder<T> {
    public CourseSearchListTempletFitstActivity$$ViewBinder() {
    }

    /**
     * findRequiredView fails with the quoted field name when the id is missing from source.
     * castView then checks the view against the field's declared type and reports the same name if
     * it does not match.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // source is the root that is searched, which may be an activity or a view depending on the
        // finder. The string argument only names the field in error messages.
        target.recycleView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycleView, "field \'recycleView\'"), R.id.recycleView, "field \'recycleView\'");
        target.swipeTarget = (FixedScrollView)finder.castView((View)finder.findRequiredView(source, R.id.swipe_target, "field \'swipeTarget\'"), R.id.swipe_target, "field \'swipeTarget\'");
        target.swipeToLoadLayout = (SwipeToLoadLayout)finder.castView((View)finder.findRequiredView(source, R.id.swipeToLoadLayout, "field \'swipeToLoadLayout\'"), R.id.swipeToLoadLayout, "field \'swipeToLoadLayout\'");
        target.emptyPage = (EmptyPageLayout)finder.castView((View)finder.findRequiredView(source, R.id.emptyPage, "field \'emptyPage\'"), R.id.emptyPage, "field \'emptyPage\'");
        target.ivRrecommend = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.ivRrecommend, "field \'ivRrecommend\'"), R.id.ivRrecommend, "field \'ivRrecommend\'");
        target.locationFilterHolder = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.locationFilterHolder, "field \'locationFilterHolder\'"), R.id.locationFilterHolder, "field \'locationFilterHolder\'");
        target.locationFilter = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.locationFilter, "field \'locationFilter\'"), R.id.locationFilter, "field \'locationFilter\'");
        // covering and filterDivider are plain View fields, so they need no castView step.
        target.covering = (View)finder.findRequiredView(source, R.id.covering, "field \'covering\'");
        target.filterDivider = (View)finder.findRequiredView(source, R.id.filterDivider, "field \'filterDivider\'");
        target.otherFilter = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.otherFilter, "field \'otherFilter\'"), R.id.otherFilter, "field \'otherFilter\'");
        target.searchButton = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.searchButton, "field \'searchButton\'"), R.id.searchButton, "field \'searchButton\'");
        target.search = (XEditText)finder.castView((View)finder.findRequiredView(source, R.id.search, "field \'search\'"), R.id.search, "field \'search\'");
        target.otherFilterHolder = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.otherFilterHolder, "field \'otherFilterHolder\'"), R.id.otherFilterHolder, "field \'otherFilterHolder\'");
        target.sortFilterHolder = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.sortFilterHolder, "field \'sortFilterHolder\'"), R.id.sortFilterHolder, "field \'sortFilterHolder\'");
        target.sortFilter = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.sortFilter, "field \'sortFilter\'"), R.id.sortFilter, "field \'sortFilter\'");
        target.categoryFilter = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.categoryFilter, "field \'categoryFilter\'"), R.id.categoryFilter, "field \'categoryFilter\'");
        target.tvClassDate = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvClassDate, "field \'tvClassDate\'"), R.id.tvClassDate, "field \'tvClassDate\'");
        target.filterGoodType = (XCDropDownListView)finder.castView((View)finder.findRequiredView(source, R.id.filterGoodType, "field \'filterGoodType\'"), R.id.filterGoodType, "field \'filterGoodType\'");
        // Cast to LinearLayout here even though the activity declares this field as View.
        // Assignment works because LinearLayout is a View.
        target.categoryFilterHolder = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.categoryFilterHolder, "field \'categoryFilterHolder\'"), R.id.categoryFilterHolder, "field \'categoryFilterHolder\'");
    }

    /**
     * Clears every field that bind set, in the same order. A field added to bind must also be
     * cleared here, or the target keeps holding that view.
     */
    @Override
    public void unbind(T target) {
        target.recycleView = null;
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
