/*
 * At construction, adds a black view of status-bar height to the top of the activity's decor view.
 * The view starts hidden. setStatusBarTintEnabled shows or hides it, and setTintAlpha recolours it
 * black at a clamped alpha.
 */
package com.renteto.parents.jerryschool.ui.homepage.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lays a coloured view under a translucent status bar, so the bar shows a tint of adjustable
 * alpha.
 */
public class StatusBarTintManager {
    private final View tintView;

    public StatusBarTintManager(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        int height = 0;
        // The height comes from the system dimen status_bar_height. If that is not found, the
        // height stays 0 and the tint covers nothing.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = activity.getResources().getDimensionPixelSize(resourceId);
        }
        tintView = new View(activity);
        // FrameLayout params with TOP gravity, because the decor view is a FrameLayout and places
        // the tint at the top edge.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.gravity = Gravity.TOP;
        tintView.setLayoutParams(params);
        // Fully opaque black until setTintAlpha is first called.
        tintView.setBackgroundColor(Color.BLACK);
        tintView.setVisibility(View.GONE);
        decorView.addView(tintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * alpha from 0 (clear) to 255 (opaque).
     */
    public void setTintAlpha(int alpha) {
        // The alpha is clamped to 0..255, so 300 gives 255 and -5 gives 0. The colour stays black;
        // only its alpha changes.
        tintView.setBackgroundColor(Color.argb(Math.max(0, Math.min(255, alpha)), 0, 0, 0));
    }
}
