/*
 * Wires the about screen's four view fields to their layout views and clears them again. bind
 * looks up each id with ButterKnife's required lookup, which fails rather than returning null when
 * the id is missing from the layout, then casts the view to the field's type. unbind nulls the
 * same four fields so the activity stops holding the views.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.versionName, "field 'versionName'");
        target.versionName = finder.castView(view, R.id.versionName, "field 'versionName'");
        view = finder.findRequiredView(source, R.id.tel, "field 'tel'");
        target.tel = finder.castView(view, R.id.tel, "field 'tel'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.ivAboutUs, "field 'ivAboutUs'");
        target.ivAboutUs = finder.castView(view, R.id.ivAboutUs, "field 'ivAboutUs'");
    }

    public void unbind(T target) {
        target.versionName = null;
        target.tel = null;
        target.address = null;
        target.ivAboutUs = null;
    }
}
