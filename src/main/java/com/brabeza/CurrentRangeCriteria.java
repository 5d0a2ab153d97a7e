package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/**
 * Criteria for the current day, week, month, quarter or year.
 */
public class CurrentRangeCriteria {
	public static LinkedList<Criterion> create(Date start, Date end) {
		return Criterion.single(Condition.IN_CURRENT_RANGE, start, end);
	}
}
