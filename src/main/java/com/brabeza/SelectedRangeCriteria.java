package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/**
 * Criteria for a range the user selected.
 */
public class SelectedRangeCriteria {
	public static LinkedList<Criterion> create(Date start, Date end) {
		return Criterion.single(Condition.IN_SELECTED_RANGE, start, end);
	}
}
