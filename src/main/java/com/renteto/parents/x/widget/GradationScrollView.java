/*
 * Passes each scroll change of this ScrollView to one optional listener, with the new and the old
 * offsets. Callers register with setScrollViewListener, and a later call replaces the earlier
 * listener.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position to a listener, e.g. to fade in a title bar.
 */
public class GradationScrollView extends ScrollView {
    /**
     * Null until setScrollViewListener is called, and may be set back to null; while it is null,
     * scrolling reports nothing.
     */
    private ScrollViewListener scrollViewListener;

    public GradationScrollView(Context context) {
        super(context);
    }

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradationScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The ScrollView's own handling runs before the listener, so x and y already hold the new
        // offsets and oldx and oldy the previous ones.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    /**
     * Declares no methods of its own, so any implementation of it can also be passed to
     * setScrollViewListener.
     */
    public interface OnScrollListener extends ScrollViewListener {
    }
}
