/*
 * Connects a SurePopupWindow to its inflated views: each required view is looked up by id in
 * source, cast and stored in the target's field. Cancel and OK both route clicks through
 * debouncing listeners to target.onClick. unbind clears the fields again.
 */
package com.renteto.parents.jerryschool.ui.mine.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

public class SurePopupWindow$$ViewBinder<T extends SurePopupWindow> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent, so the layout
        // must contain every one of these ids.
        view = (View) finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = (TextView) finder.castView(view, R.id.cancel, "field 'cancel'");
        // The debouncing listener drops taps that follow too closely after a previous one, so a
        // double tap yields a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
        target.ok = (TextView) finder.castView(view, R.id.ok, "field 'ok'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.sureTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sureTitle, "field 'sureTitle'"), R.id.sureTitle, "field 'sureTitle'");
        target.tipMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tipMessage, "field 'tipMessage'"), R.id.tipMessage, "field 'tipMessage'");
        // divider needs no cast because its field is a plain View.
        target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay on the
        // views.
        target.cancel = null;
        target.ok = null;
        target.sureTitle = null;
        target.tipMessage = null;
        target.divider = null;
    }
}
