package com.brabeza;

import java.util.LinkedList;

/**
 * Criteria for the month up to today.
 */
public class MonthToDateCriteria {
	public static LinkedList<Criterion> create() {
		return Criterion.single(Condition.MONTH_TO_DATE, null, null);
	}
}
