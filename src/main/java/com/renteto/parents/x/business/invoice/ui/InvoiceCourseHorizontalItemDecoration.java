/*
 * Adds a divider under each course row: every item is offset by the divider's intrinsic size on
 * the right and bottom, and onDraw paints the drawable into the bottom gap from the left edge to
 * the child's right edge.
 */
package com.renteto.parents.x.business.invoice.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renteto.parents.x.business.invoice.R;

/**
 * 发票课程分组间的分割线
 */
public class InvoiceCourseHorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public InvoiceCourseHorizontalItemDecoration(Context context) {
        divider = context.getResources().getDrawable(R.drawable.shape_invoice_course_horizontal_divider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A divider with no intrinsic size (-1) would give negative offsets, so the drawable is
        // expected to define both width and height.
        outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Starts at the child's bottom, inside the gap reserved by getItemOffsets, so the line
            // does not overlap the row.
            int top = child.getBottom();
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(0, top, child.getRight(), bottom);
            divider.draw(canvas);
        }
    }
}
