package com.renteto.parents.x.utils.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shows the pages beside the current one slightly smaller, so a pager with page margins looks
 * like a row of cards.
 */
public class PageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
