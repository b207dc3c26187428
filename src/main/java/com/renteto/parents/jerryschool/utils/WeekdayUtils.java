/*
 * Maps a day number to its short Chinese weekday name: 1 is Monday through 6, and 0 is Sunday.
 * parseWeekdayName adds parsing from text.
 */
package com.renteto.parents.jerryschool.utils;

public class WeekdayUtils {
	
	public static String getWeekdayName(int day) {
		String weekdayName;
		switch (day) {
			case 1:
				weekdayName = "周一";
				break;
			case 2:
				weekdayName = "周二";
				break;
			case 3:
				weekdayName = "周三";
				break;
			case 4:
				weekdayName = "周四";
				break;
			case 5:
				weekdayName = "周五";
				break;
			case 6:
				weekdayName = "周六";
				break;
			case 0:
			// Every value outside 0 to 6, such as 7 or -1, also gives Sunday.
			default:
				weekdayName = "周日";
				break;
		}
		return weekdayName;
	}

	public static String parseWeekdayName(String times) {
		try {
			// Null or non-numeric text throws here and is caught, giving Sunday as an unknown
			// number does.
			int weekday = Integer.valueOf(times);
			return getWeekdayName(weekday);
		} catch (Exception e) {
			return "周日";
		}
	}
}
