package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/**
 * Criteria for a date range.
 */
public class RangeCriteria {
	public static LinkedList<Criterion> create(Date start, Date end) {
		return Criterion.single(Condition.IN_RANGE, start, end);
	}
}
