/*
 * Reports every scroll change of this ScrollView to one delegate, with the new and the old left
 * and top offsets. Registering a new delegate replaces the previous one, and a null delegate
 * silences reporting.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView of the mine tab that reports each scroll change to a delegate.
 */
public class PullToZoomScrollView extends ScrollView {
    private OnScrollChangedDelegate onScrollChangedDelegate;

    public PullToZoomScrollView(Context context) {
        super(context);
    }

    public PullToZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedDelegate(OnScrollChangedDelegate delegate) {
        this.onScrollChangedDelegate = delegate;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The ScrollView's own work runs first, so the delegate sees offsets that have already
        // been applied.
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a delegate, scrolling reports nothing.
        if (onScrollChangedDelegate != null) {
            onScrollChangedDelegate.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedDelegate {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
