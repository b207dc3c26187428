/*
 * onMeasure gives each child exactly a seventh of the width and makes the row as tall as its
 * tallest child plus padding. onLayout puts child i in column i, spanning the inner height. A
 * header row lets each child pick its own height, while a day row passes the width spec as the
 * height too, which makes square cells. isHeaderRow is read during measuring, so it must be set
 * before the row is measured.
 */
package com.renteto.parents.jerryschool.widget.squareup.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * One week row of the calendar: lays its children out as seven cells of equal width. A header
 * row (the weekday names) is as tall as its tallest child; a day row has square cells.
 */
public class CalendarRowView extends ViewGroup {
    private boolean isHeaderRow;

    public CalendarRowView(Context context) {
        super(context);
    }

    public CalendarRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsHeaderRow(boolean isHeaderRow) {
        this.isHeaderRow = isHeaderRow;
    }

    public boolean isHeaderRow() {
        return isHeaderRow;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int totalWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division: a 400-pixel row gives 57-pixel cells, and 7 × 57 = 399 leaves one
        // pixel unused at the right.
        int cellWidth = totalWidth / 7;
        int cellWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // For example, a 57-pixel cell in a day row is measured 57 × 57, while a header cell
            // takes the height of its text.
            int cellHeightSpec = isHeaderRow
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : cellWidthSpec;
            child.measure(cellWidthSpec, cellHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(totalWidth, rowHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int cellWidth = (right - left) / 7;
        // Each child gets the height found in onMeasure without the padding, whatever size it
        // measured to.
        int cellHeight = bottom - top - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Columns start at x 0 and follow one another at whole cell widths.
            child.layout(i * cellWidth, getPaddingTop(), (i + 1) * cellWidth, getPaddingTop() + cellHeight);
        }
    }
}
