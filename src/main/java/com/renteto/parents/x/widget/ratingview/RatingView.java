/*
 * Draws a row of five stars and fills each one, left to right, across the share of its width that
 * the rating has left for it, so 3.5 shows three full stars and one half star. setRating clamps
 * the value and asks for a redraw. onMeasure asks for five 16 dp squares. onDraw sizes the squares
 * from the real bounds, outlines every star with starPath and paints the fill through a clip.
 */
package com.renteto.parents.x.widget.ratingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars filled to a rating from 0 to 5 (half stars drawn by width).
 */
public class RatingView extends View {
    private static final int STARS = 5;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(0xFFDDDDDD);
        fillPaint.setColor(0xFFFFB400);
    }

    public void setRating(float rating) {
        // Clamps to 0..5, so 7 becomes 5 and -1 becomes 0; invalidate makes onDraw run again with
        // the new value.
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One star is 16 dp in pixels: at density 2 that is 32 px, so the wanted size is 160 by 32
        // before resolveSize fits it to the specs.
        int star = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * STARS, widthMeasureSpec), resolveSize(star, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The side of each star square is the smaller of the height and a fifth of the width: 200
        // by 30 gives 30, 100 by 30 gives 20.
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        if (size <= 0) return;
        for (int i = 0; i < STARS; i++) {
            Path star = starPath(i * size, size);
            canvas.drawPath(star, emptyPaint);
            // Share of star i to fill: a rating of 3.5 gives 1 for i 0 to 2, 0.5 for i 3 and 0 for
            // i 4.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                // save and restore keep this star's clip from cutting off the stars drawn after
                // it.
                canvas.save();
                canvas.clipRect(i * size, 0, i * size + size * fill, size);
                canvas.drawPath(star, fillPaint);
                canvas.restore();
            }
        }
    }

    private static Path starPath(float left, float size) {
        Path path = new Path();
        float cx = left + size / 2, cy = size / 2, outer = size / 2, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten points 36 degrees apart, starting straight up, with even k on the outer radius
            // and odd k at 40 percent of it; y subtracts the sine because canvas y grows downward.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy - r * Math.sin(angle));
            if (k == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        return path;
    }
}
