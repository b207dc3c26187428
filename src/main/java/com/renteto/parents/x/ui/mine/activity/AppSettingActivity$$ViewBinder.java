/*
 * Binds the settings screen's views and sends all six clickable views to the activity's single
 * onClick handler. Four views are kept in fields and cleared again in unbind. The other four ids
 * only get a listener, so unbind has nothing to null for them. Each listener is a
 * DebouncingOnClickListener, which ignores repeat clicks that arrive in quick succession, so a
 * fast double tap does not run onClick twice.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class AppSettingActivity$$ViewBinder<T extends AppSettingActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bt_exit, "field 'btExit' and method 'onClick'");
        target.btExit = finder.castView(view, R.id.bt_exit, "field 'btExit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                // Every listener passes the clicked view through, and onClick tells the views
                // apart by their id.
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.diskCacheCounter, "field 'diskCacheCounter'");
        target.diskCacheCounter = finder.castView(view, R.id.diskCacheCounter, "field 'diskCacheCounter'");
        view = finder.findRequiredView(source, R.id.modifyPassword, "field 'modifyPassword' and method 'onClick'");
        // modifyPassword is typed as a plain View, so it is assigned directly without castView.
        target.modifyPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.divider = view;
        view = finder.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.question, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_clear_cache, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.personInfo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Only the four fields are cleared; the click listeners stay attached to their views.
     */
    public void unbind(T target) {
        target.btExit = null;
        target.diskCacheCounter = null;
        target.modifyPassword = null;
        target.divider = null;
    }
}
