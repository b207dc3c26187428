/*
 * Stand-in for the helper of com.calendar.custom.ScrollableLayout (calendar library the app used,
 * private, not served here): knows the scrolling view inside the layout (given directly or through a
 * CalendarLayout.ScrollableChild) and whether it is scrolled to its top.
 */
package com.calendar.custom;

import android.view.View;

public class ScrollableHelper {

    private View scrollableView;
    private CalendarLayout.ScrollableChild scrollableContainer;

    public void setCurrentScrollableView(View view) {
        this.scrollableView = view;
    }

    public void setCurrentScrollableContainer(CalendarLayout.ScrollableChild container) {
        this.scrollableContainer = container;
    }

    boolean isTop() {
        View view = scrollableContainer != null ? scrollableContainer.getScrollableView() : scrollableView;
        return view == null || !view.canScrollVertically(-1);
    }
}
