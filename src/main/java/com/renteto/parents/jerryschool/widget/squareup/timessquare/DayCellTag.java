package com.renteto.parents.jerryschool.widget.squareup.timessquare;

import java.util.Date;

/**
 * Tag of a day cell of the month grid: the week row (0 to 5) and the day it shows.
 */
public class DayCellTag {
    private final int rowIndex;
    private final Date date;

    public DayCellTag(int rowIndex, Date date) {
        this.rowIndex = rowIndex;
        this.date = date;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public Date getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "DayCellTag{rowIndex=" + rowIndex + ", date=" + date + "}";
    }
}
