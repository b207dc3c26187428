/*
 * ViewPager whose touch interception swallows IllegalArgumentException and
 * ArrayIndexOutOfBoundsException from the base class and treats that event as not intercepted.
 */
package com.renteto.parents.jerryschool.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class FixedViewPager extends ViewPager {
	
    public FixedViewPager(Context context) {
		super(context);
	}
    public FixedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
           return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {

        } catch (ArrayIndexOutOfBoundsException e) {

        }
        // Returning false leaves the event to the child views.
        return false;
    }

}
