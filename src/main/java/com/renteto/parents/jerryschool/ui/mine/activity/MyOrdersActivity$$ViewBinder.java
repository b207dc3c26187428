/*
 * Connects MyOrdersActivity to its layout. bind looks up the empty page, the order list, the swipe
 * layout and the tab bar by id and assigns them to the activity's fields. unbind clears the same
 * four fields.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.widget.EmptyPageLayout;

public class MyOrdersActivity$$ViewBinder<T extends com.renteto.parents.jerryschool.ui.mine.activity.MyOrdersActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Views are looked up in this order: emptyPage, swipeTarget, swipeToLoadLayout,
        // tabIndicator. The first missing id stops binding with an error naming its field, and the
        // fields after it stay unset.
        View view;
        view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
        target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
        // The layout id swipe_target is bound to the field swipeTarget. The quoted text in the
        // error message is the field name, not the id.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.tabIndicator, "field 'tabIndicator'");
        target.tabIndicator = finder.castView(view, R.id.tabIndicator, "field 'tabIndicator'");
    }

    /**
     * After this, the activity holds no references to the four views.
     */
    @Override
    public void unbind(T target) {
        target.emptyPage = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.tabIndicator = null;
    }
}
