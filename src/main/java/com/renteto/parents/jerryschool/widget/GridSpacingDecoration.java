/*
 * Reserves room to the right of and below each cell in getItemOffsets and paints the divider into
 * that room in onDraw. The divider's intrinsic width is the thickness of vertical lines and its
 * intrinsic height that of horizontal lines. One drawable is reused for every line, so its bounds
 * are set again before each draw.
 */
package com.renteto.parents.jerryschool.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable as the lines between the cells of a grid of spanCount columns.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int spanCount;

    public GridSpacingDecoration(Context context, int drawableRes, int spanCount) {
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With spanCount 3, positions 2, 5 and 8 give position % 3 == 2, the last column, and get
        // no right gap; every item gets a bottom gap.
        outRect.set(0, 0, position % spanCount == spanCount - 1 ? 0 : divider.getIntrinsicWidth(),
                divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom line runs past the cell by the vertical line's width so it also fills the
            // corner where two lines cross.
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + divider.getIntrinsicWidth(),
                    child.getBottom() + divider.getIntrinsicHeight());
            divider.draw(c);
            // The vertical line spans the cell's own height at its right edge.
            divider.setBounds(child.getRight(), child.getTop(), child.getRight() + divider.getIntrinsicWidth(),
                    child.getBottom());
            divider.draw(c);
        }
    }
}
