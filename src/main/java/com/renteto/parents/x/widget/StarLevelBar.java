/*
 * Draws five non-clickable stars in a row. setScore picks, for each star, a full, half or empty
 * image from how much of the score reaches that star.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renteto.parents.x.R;

/**
 * Five stars showing a score from 0 to 5, in whole and half stars.
 */
public class StarLevelBar extends LinearLayout {
    private static final int STAR_COUNT = 5;

    private final ImageView[] stars = new ImageView[STAR_COUNT];

    public StarLevelBar(Context context) {
        this(context, null);
    }

    public StarLevelBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Two dp in pixels on each side of a star, so 4 dp between neighbours.
        int gap = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            stars[i] = new ImageView(context);
            stars[i].setPadding(gap, 0, gap, 0);
            addView(stars[i]);
        }
        // Starts with all five stars empty.
        setScore(0);
    }

    public void setScore(double score) {
        for (int i = 0; i < STAR_COUNT; i++) {
            // rest is the part of the score left for star i. For a score of 3.7, stars 0 to 2 have
            // rest of 1 or more and are full. Star 3 has rest 0.7 and is half. Star 4 has rest
            // -0.3 and is empty.
            double rest = score - i;
            stars[i].setImageResource(rest >= 1 ? R.mipmap.base_star_full
                    : rest >= 0.5 ? R.mipmap.base_star_half : R.mipmap.base_star_empty);
        }
    }

    /**
     * A whole number never yields a half star. Levels above 5 fill all stars, and levels of 0 or
     * less leave them all empty.
     */
    public void setStarLevel(int level) {
        setScore(level);
    }
}
