/*
 * Stand-in for com.shizhefei.view.indicator.slidebar.ColorBar of ViewPagerIndicator (shizhefei,
 * jcenter only, not served here): a scroll bar of one colour, as wide as the tab and the given height
 * in pixels.
 */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.View;

public class ColorBar implements ScrollBar {

    private final View view;
    private final int height;

    public ColorBar(Context context, int color, int height) {
        this.view = new View(context);
        this.view.setBackgroundColor(color);
        this.height = height;
    }

    @Override
    public View getSlideView() {
        return view;
    }

    @Override
    public int getHeight(int tabHeight) {
        return height;
    }

    @Override
    public int getWidth(int tabWidth) {
        return tabWidth;
    }
}
