package com.renteto.parents.jerryschool.utils;

import java.util.Calendar;

public class CalendarUtils {
    /**
     * The weekday of the day, for example "周二".
     */
    public static String format(Calendar calendar) {
        return WeekdayUtils.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK) - 1);
    }
}
