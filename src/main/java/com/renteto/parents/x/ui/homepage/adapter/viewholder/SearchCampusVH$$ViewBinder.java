/*
 * Binder class that ButterKnife uses for SearchCampusVH. bind looks up each widget by id in the
 * source view and stores it in the holder's matching field, and unbind sets those same fields back
 * to null. The fields are reached directly, so they must stay visible within this package.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.StarLevelBar;

public class SearchCampusVH$$ViewBinder<T extends SearchCampusVH> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with a message naming the field when the id is missing from the
     * layout, so a layout without one of these ids cannot be bound.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup; only its cast result is kept.
        View view;
        view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
        // castView converts to the field's declared type; if the layout widget has another type,
        // the error names the field.
        target.logo = finder.castView(view, R.id.logo, "field 'logo'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.starLevelBar, "field 'starLevelBar'");
        target.starLevelBar = finder.castView(view, R.id.starLevelBar, "field 'starLevelBar'");
        view = finder.findRequiredView(source, R.id.browserCounter, "field 'browserCounter'");
        target.browserCounter = finder.castView(view, R.id.browserCounter, "field 'browserCounter'");
        view = finder.findRequiredView(source, R.id.teacherCounter, "field 'teacherCounter'");
        target.teacherCounter = finder.castView(view, R.id.teacherCounter, "field 'teacherCounter'");
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // divider is a plain View, so no cast is needed.
        target.divider = view;
        view = finder.findRequiredView(source, R.id.courseCounter, "field 'courseCounter'");
        target.courseCounter = finder.castView(view, R.id.courseCounter, "field 'courseCounter'");
        view = finder.findRequiredView(source, R.id.commentCounter, "field 'commentCounter'");
        target.commentCounter = finder.castView(view, R.id.commentCounter, "field 'commentCounter'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.distanceCounter, "field 'distanceCounter'");
        target.distanceCounter = finder.castView(view, R.id.distanceCounter, "field 'distanceCounter'");
        view = finder.findRequiredView(source, R.id.campusStamp, "field 'campusStamp'");
        target.campusStamp = finder.castView(view, R.id.campusStamp, "field 'campusStamp'");
    }

    /**
     * Sets every field bound above back to null, so the holder no longer keeps those views.
     */
    @Override
    public void unbind(T target) {
        target.logo = null;
        target.name = null;
        target.starLevelBar = null;
        target.browserCounter = null;
        target.teacherCounter = null;
        target.divider = null;
        target.courseCounter = null;
        target.commentCounter = null;
        target.address = null;
        target.distanceCounter = null;
        target.campusStamp = null;
    }
}
