package com.brabeza;

import java.util.LinkedList;

/**
 * Criteria for the year up to today.
 */
public class YearToDateCriteria {
	public static LinkedList<Criterion> create() {
		return Criterion.single(Condition.YEAR_TO_DATE, null, null);
	}
}
