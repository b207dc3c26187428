/*
 * Builds five image stars in a row. A tap on a star sets the grade to that star's place through
 * setStars, which redraws every star. getCurrentStars reads the value back. Disabling the view
 * turns the stars into a read-only display.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renteto.parents.x.R;

/**
 * Five stars the user taps to give a grade from 1 to 5.
 */
public class GradeStar extends LinearLayout {
    private static final int STAR_COUNT = 5;

    private final ImageView[] stars = new ImageView[STAR_COUNT];
    private int currentStars;

    public GradeStar(Context context) {
        this(context, null);
    }

    public GradeStar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Four dp converted to pixels on each side of every star. At density 2.0 that is 8 px per
        // side, so 16 px between neighbours.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Each click listener keeps its own copy of the grade. The first star gives 1 and the
            // fifth gives 5.
            final int grade = i + 1;
            stars[i] = new ImageView(context);
            stars[i].setPadding(gap, 0, gap, 0);
            stars[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while the view is disabled. setStars can still change the
                    // grade from code.
                    if (isEnabled()) {
                        setStars(grade);
                    }
                }
            });
            addView(stars[i]);
        }
        setStars(0);
    }

    public void setStars(int count) {
        // Clamps the value into 0..5, so -3 becomes 0 and 7 becomes 5.
        currentStars = Math.max(0, Math.min(STAR_COUNT, count));
        for (int i = 0; i < STAR_COUNT; i++) {
            // Stars with an index below currentStars are full and the rest are empty. For example,
            // a grade of 2 fills stars 0 and 1.
            stars[i].setImageResource(i < currentStars ? R.mipmap.base_star_full : R.mipmap.base_star_empty);
        }
    }

    public int getCurrentStars() {
        return currentStars;
    }
}
