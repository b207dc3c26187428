/*
 * Binds the three views of TeacherCommentsFragment's layout to its fields by resource id, and
 * clears those fields again on unbind.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class TeacherCommentsFragment$$ViewBinder<T extends TeacherCommentsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not in the source, so the layout must contain all
        // three views.
        view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
        // castView converts the found view to the field's type, so a view of another type fails
        // here instead of later in the fragment.
        target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.swipToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.swipToLoadLayout, "field 'swipeToLoadLayout'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the fields are null, so the fragment must not touch these views again until
        // the next bind.
        target.emptyPage = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
    }
}
