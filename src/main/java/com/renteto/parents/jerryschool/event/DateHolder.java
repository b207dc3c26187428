/*
 * Wraps one Date given at construction and returns it unchanged through getDate.
 */
package com.renteto.parents.jerryschool.event;

import java.util.Date;

public class DateHolder {
    private Date date;

    public DateHolder(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
