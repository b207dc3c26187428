/*
 * Wires the cancel, take-photo and album buttons of PhotoSelectorPopupWindow to one shared
 * onClick, which has to tell them apart by the clicked view's id.
 */
package com.renteto.parents.x.ui.mine.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

/**
 * routes clicks from 3 views to onClick. Every id is looked up as required, so each must exist in
 * the layout.
 */
public class PhotoSelectorPopupWindow$$ViewBinder<T extends PhotoSelectorPopupWindow> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cancel, "method 'onClick'");
        // The anonymous listener holds the final target, so each button keeps a reference to the
        // popup for as long as this listener stays set.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.takePhoto, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.fromAlbum, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Nothing is cleared here because bind stores no fields; the click listeners stay on the
     * views.
     */
    public void unbind(T target) {
    }
}
