/*
 * ViewPager that reports short taps through OnSingleTouchListener and keeps ancestors from taking
 * over its swipes. On ACTION_DOWN it records the touch point. On ACTION_UP, a movement under 5
 * pixels counts as a tap and is consumed rather than passed to ViewPager. When it has more than
 * one child it asks its direct parent not to intercept, and if a nested parent was set through
 * setNestedpParent, that container gets the same request on every dispatched or intercepted event.
 */
package com.renteto.parents.jerryschool.ui.homepage.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class AutoViewPager extends ViewPager {
    /**
     * Holds the position of the last ACTION_DOWN, which ACTION_UP uses to measure how far the
     * finger travelled.
     */
    PointF touchOrigin = new PointF();
    OnSingleTouchListener singleTouchListener;
    private ViewGroup nestedParent;

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOrigin.x = event.getX();
                touchOrigin.y = event.getY();
                if (getChildCount() > 1)
                    getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                float xOff = event.getX() - touchOrigin.x;
                float yOff = event.getY() - touchOrigin.y;
                // Example: a release 3 px right and 4 px down from the press gives a length of 5,
                // which is not below 5, so it is handled as a drag.
                if (PointF.length(xOff, yOff) < 5) {
                    notifySingleTouch(this);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The request is repeated on each move so the parent stays blocked for the whole
                // gesture. With a single child view the parent may still intercept.
                if (getChildCount() > 1)
                    getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.onTouchEvent(event);
    }


    /**
     * 单击事件通知回调
     *
     * @param v 当前实例对象
     */
    public void notifySingleTouch(View v) {
        if (singleTouchListener != null)
            singleTouchListener.onSingleTouch(v);
    }

    /**
     * 设置单击事件监听
     */
    public void setOnSingleTouchListener(OnSingleTouchListener listener) {
        singleTouchListener = listener;
    }

    /**
     * 设置嵌套层次的父容器
     *
     * @param parent
     */
    public void setNestedpParent(ViewGroup parent) {
        nestedParent = parent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (nestedParent != null) {
            nestedParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (nestedParent != null) {
            nestedParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 单击事件监听
     */
    public interface OnSingleTouchListener {
        void onSingleTouch(View v);
    }
}
