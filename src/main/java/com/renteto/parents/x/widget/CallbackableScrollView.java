/*
 * A ScrollView that passes every onScrollChanged to a single callback, after the platform has
 * handled it. ScrollListener is a ScrollCallback with no extra method, so setScrollListener stores
 * it in the same slot, and setting either one replaces the other.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll change to a callback, e.g. to fade in the home toolbar.
 */
public class CallbackableScrollView extends ScrollView {
    /**
     * Holds at most one callback; setting null stops the forwarding.
     */
    private ScrollCallback scrollCallback;

    public CallbackableScrollView(Context context) {
        super(context);
    }

    public CallbackableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallbackableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollCallback(ScrollCallback callback) {
        this.scrollCallback = callback;
    }

    public void setScrollListener(ScrollListener listener) {
        setScrollCallback(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            // l and t are the new horizontal and vertical scroll offsets; oldl and oldt are the
            // previous ones.
            scrollCallback.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface ScrollCallback {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public interface ScrollListener extends ScrollCallback {
    }
}
