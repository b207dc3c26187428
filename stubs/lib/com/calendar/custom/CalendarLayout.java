/*
 * Stand-in for com.calendar.custom.CalendarLayout of the calendar library the app used (private, not
 * served here): only its ScrollableChild type is used, a page whose scrolling view ScrollableLayout
 * consults.
 */
package com.calendar.custom;

import android.view.View;

public final class CalendarLayout {

    private CalendarLayout() {
    }

    public interface ScrollableChild {

        View getScrollableView();
    }
}
