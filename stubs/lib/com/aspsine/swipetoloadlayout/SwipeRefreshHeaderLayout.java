/*
 * Stand-in for com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout of SwipeToLoadLayout (Aspsine,
 * JitPack only, not served here): base of a refresh header; SwipeToLoadLayout drives its SwipeTrigger
 * steps and onRefresh().
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class SwipeRefreshHeaderLayout extends FrameLayout implements SwipeTrigger {

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void onRefresh();
}
