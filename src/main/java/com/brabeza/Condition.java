package com.brabeza;

/**
 * The kinds of criteria; those that take dates as values say so.
 */
public enum Condition {
	IS_ANY_VALUE(false), EQUALS(false), IN_RANGE(true), PERIOD(true), GROUPED_PERIOD(true), IN_CURRENT_RANGE(true),
	ON_DATE(true), IN_SELECTED_RANGE(true), TODAY(false), YESTERDAY(false), WEEK_TO_DATE(false), MONTH_TO_DATE(false),
	YEAR_TO_DATE(false), ALL_DATES(false);

	private final boolean takesDates;

	Condition(boolean takesDates) {
		this.takesDates = takesDates;
	}

	public boolean takesDates() {
		return takesDates;
	}
}
