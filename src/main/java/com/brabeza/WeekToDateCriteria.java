package com.brabeza;

import java.util.LinkedList;

/**
 * Criteria for the week up to today.
 */
public class WeekToDateCriteria {
	public static LinkedList<Criterion> create() {
		return Criterion.single(Condition.WEEK_TO_DATE, null, null);
	}
}
