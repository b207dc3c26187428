/*
 * Stand-in for com.shizhefei.view.indicator.slidebar.ScrollBar of ViewPagerIndicator (shizhefei,
 * jcenter only, not served here): the bar an Indicator draws under its current tab.
 */
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

public interface ScrollBar {

    View getSlideView();

    int getHeight(int tabHeight);

    int getWidth(int tabWidth);
}
