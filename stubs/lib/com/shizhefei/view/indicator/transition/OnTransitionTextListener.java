/*
 * Stand-in for com.shizhefei.view.indicator.transition.OnTransitionTextListener of ViewPagerIndicator
 * (shizhefei, jcenter only, not served here): colours and sizes a tab's text between its unselected and
 * selected values as the pager moves.
 */
package com.shizhefei.view.indicator.transition;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

public class OnTransitionTextListener implements Indicator.OnTransitionListener {

    private int selectColor;
    private int unSelectColor;
    private boolean hasColor;
    private float selectSize;
    private float unSelectSize;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        this.hasColor = true;
        return this;
    }

    public OnTransitionTextListener setColorId(Context context, int selectColorId, int unSelectColorId) {
        return setColor(ContextCompat.getColor(context, selectColorId), ContextCompat.getColor(context, unSelectColorId));
    }

    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        TextView textView = findTextView(view);
        if (textView == null) {
            return;
        }
        if (hasColor) {
            textView.setTextColor(blend(unSelectColor, selectColor, selectPercent));
        }
        if (selectSize > 0 && unSelectSize > 0) {
            textView.setTextSize(unSelectSize + (selectSize - unSelectSize) * selectPercent);
        }
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int blend(int from, int to, float percent) {
        return Color.argb(
                (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * percent),
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * percent),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * percent),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * percent));
    }
}
