package com.renteto.parents.utils;

import android.text.TextUtils;

/**
 * Chinese display names.
 */
public class ChineseNames {
    /**
     * The weekday as the server names it ("周六"), or its long form ("星期六").
     */
    public static String getWeekdayName(String week, boolean longForm) {
        if (TextUtils.isEmpty(week) || !longForm) {
            return week;
        }
        return week.replace("周", "星期");
    }
}
