package com.brabeza.search;

import java.util.Calendar;

/**
 * The unit a date picker steps by, as a {@link Calendar} field.
 */
public enum DateUnit {
	DATE(Calendar.DATE);

	final int calendarField;

	DateUnit(int calendarField) {
		this.calendarField = calendarField;
	}
}
