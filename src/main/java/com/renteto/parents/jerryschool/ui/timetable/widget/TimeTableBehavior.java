/*
 * CoordinatorLayout behavior for a scrolling view under an AppBarLayout. Every override calls
 * straight through to AppBarLayout.ScrollingViewBehavior, so placing the view below the app bar,
 * following its changes and handling nested scroll and fling events all behave as in the
 * superclass.
 */
package com.renteto.parents.jerryschool.ui.timetable.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class TimeTableBehavior extends AppBarLayout.ScrollingViewBehavior {
    static final String TAG = TimeTableBehavior.class.getSimpleName();

    /**
     * The no-argument constructor lets code attach the behavior through layout params.
     */
    public TimeTableBehavior() {
    }

    /**
     * CoordinatorLayout calls this two-argument constructor when the behavior is named in a
     * child's layout_behavior attribute.
     */
    public TimeTableBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);
    }

    /**
     * The superclass returns true for an AppBarLayout dependency. That is what makes
     * CoordinatorLayout call onDependentViewChanged to reposition the child as the app bar moves.
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }
}
