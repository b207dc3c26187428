/*
 * Maps a month number in the zero-based numbering used by Calendar.MONTH to its Chinese name.
 */
package com.renteto.parents.jerryschool.utils;

public class MonthNameUtils {
    public static String getMonthName(int month) {
        String monthStr;
        // Adding 1 turns the zero-based input into 1 to 12, so 0 gives 一月 and 11 gives 十二月.
        switch (month+1) {
            case 1:
                monthStr = "一月";
                break;
            case 2:
                monthStr = "二月";
                break;
            case 3:
                monthStr = "三月";
                break;
            case 4:
                monthStr = "四月";
                break;
            case 5:
                monthStr = "五月";
                break;
            case 6:
                monthStr = "六月";
                break;
            case 7:
                monthStr = "七月";
                break;
            case 8:
                monthStr = "八月";
                break;
            case 9:
                monthStr = "九月";
                break;
            case 10:
                monthStr = "十月";
                break;
            case 11:
                monthStr = "十一月";
                break;
            case 12:
                monthStr = "十二月";
                break;
            default:
                // Inputs outside 0 to 11 throw. The message shows the caller's zero-based value,
                // so an input of 12 gives 非月份12.
                throw new IllegalArgumentException("非月份"+month);
        }
        return monthStr;
    }
}
