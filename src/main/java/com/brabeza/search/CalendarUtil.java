package com.brabeza.search;

import java.util.Calendar;

/**
 * Calendar arithmetic for the filter's date ranges.
 */
public class CalendarUtil {
	/**
	 * Moves a calendar back to the start of its day, or of its month.
	 * @param cal calendar to change
	 * @param toMonth true for the start of the month
	 */
	public static void truncate(Calendar cal, boolean toMonth) {
		if (toMonth)
			cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * @param month0 month, from 0
	 * @return quarter, 1 to 4
	 */
	public static int getQuarter(int month0) {
		return month0 / 3 + 1;
	}
}
