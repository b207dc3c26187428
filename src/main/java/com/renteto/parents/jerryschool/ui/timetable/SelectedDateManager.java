package com.renteto.parents.jerryschool.ui.timetable;

import java.util.Date;

/**
 * Holds the day last picked on the timetable calendar, so that each child's page shows the same
 * day. Until a day is picked it is today.
 */
public class SelectedDateManager {
    private static final SelectedDateManager INSTANCE = new SelectedDateManager();

    private Date selectedDate = new Date();

    private SelectedDateManager() {
    }

    public static SelectedDateManager getInstance() {
        return INSTANCE;
    }

    public void setSelectedDate(Date date) {
        if (date != null) {
            selectedDate = date;
        }
    }

    public Date getSelectedDate() {
        return selectedDate;
    }
}
