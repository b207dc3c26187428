/*
 * A ViewPager that keeps ancestors from taking over its touch gestures and reports short taps to a
 * listener. onTouchEvent records where a gesture starts and asks the direct parent not to
 * intercept when there is more than one child. On release it measures how far the finger travelled
 * to decide whether to call notifySingleTouch. A separate ancestor set through setNestedpParent is
 * asked not to intercept on every dispatched or intercepted event. Every event still reaches the
 * ViewPager's own handling, so paging keeps working.
 */
package com.renteto.parents.x.ui.homepage.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class AutoViewPager extends ViewPager {


    public AutoViewPager(Context context) {
        super(context);
    }


    /**
     * Holds the down coordinates from ACTION_DOWN until ACTION_UP, and is overwritten at each new
     * gesture.
     */
    PointF downPoint = new PointF();


    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.x = event.getX();
                downPoint.y = event.getY();
                // With one child or none there is nothing to page, so the parent may keep
                // scrolling.
                if (getChildCount() > 1) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Straight-line distance from down to up: down (100,100) and up (102,103) give
                // about 3.6, a tap, while up (103,104) gives exactly 5, not a tap.
                float moveLength = PointF.length(event.getX() - downPoint.x, event.getY() - downPoint.y);
                if (moveLength < 5) {//触摸事件
                    notifySingleTouch(this);
                    // The up event still reaches super so it can finish any drag or settle.
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (getChildCount() > 1) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }

        // Actions not matched above, such as cancel, pass straight through to here.
        return super.onTouchEvent(event);

    }

    /**
     * Does nothing when no listener has been set.
     */
    public void notifySingleTouch(View view) {
        if (singleTouchListener != null) {
            singleTouchListener.onSingleTouch(view);
        }
    }


    OnSingleTouchListener singleTouchListener;

    public void setOnSingleTouchListener(OnSingleTouchListener listener) {
        this.singleTouchListener = listener;
    }


    public interface OnSingleTouchListener {
        void onSingleTouch(View v);
    }


    /**
     * An ancestor, not necessarily the direct parent, that is kept from stealing gestures; while
     * null, no extra request is made.
     */
    private ViewGroup nestedParent;

    public void setNestedpParent(ViewGroup nestedParent) {
        this.nestedParent = nestedParent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ViewGroup clears the disallow flag when a new gesture begins, so the request is repeated
        // on each event.
        if (nestedParent != null)
            nestedParent.requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (nestedParent != null)
            nestedParent.requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }
}
