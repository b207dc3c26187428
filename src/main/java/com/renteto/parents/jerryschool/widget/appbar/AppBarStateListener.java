/*
 * Turns AppBarLayout offset callbacks into expanded, collapsed and in-between events. Each hook
 * fires only when the state changes, not on every offset.
 */
package com.renteto.parents.jerryschool.widget.appbar;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts at IDLE, so a first offset in the middle range fires nothing, while a first offset of
     * 0 fires onExpanded.
     */
    private ScrollState state = ScrollState.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int step) {
        // For example, with a total scroll range of 300, an offset of 0 means EXPANDED, -300 means
        // COLLAPSED and -150 means IDLE.
        if (step == 0) {
            if (state != ScrollState.EXPANDED) {
                onExpanded(appBarLayout,step);
            }
            state = ScrollState.EXPANDED;
        } else if (Math.abs(step) >= appBarLayout.getTotalScrollRange()){
            if (state != ScrollState.COLLAPSED) {
                onCollapsed(appBarLayout,step);
            }
            state = ScrollState.COLLAPSED;
        } else {
            if (state != ScrollState.IDLE) {
                onIdle(appBarLayout,step);
            }
            state = ScrollState.IDLE;
        }
    }

    public abstract void onExpanded(AppBarLayout appBarLayout, int step);

    public abstract void onCollapsed(AppBarLayout appBarLayout, int step);

    /**
     * Empty by default; subclasses may override it.
     */
    public void onIdle(AppBarLayout appBarLayout, int step){}

    private enum  ScrollState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
