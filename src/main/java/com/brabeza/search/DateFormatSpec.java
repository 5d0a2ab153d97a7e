package com.brabeza.search;

import com.brabeza.DateOrder;

/**
 * A date format: its pattern, the pattern for month-first order, and its key.
 */
public class DateFormatSpec {
	private final String pattern;
	private final String altPattern;
	private final int key;

	public DateFormatSpec(String pattern, String altPattern, int key) {
		this.pattern = pattern;
		this.altPattern = altPattern;
		this.key = key;
	}

	/**
	 * Returns the pattern for a date order.
	 * @param orderId date order id
	 * @return the alternative pattern for month-first order, otherwise the pattern
	 */
	public String getPattern(String orderId) {
		return (DateFormats.dateOrder(orderId) == DateOrder.MDY) ? altPattern : pattern;
	}

	public int getKey() {
		return key;
	}
}
