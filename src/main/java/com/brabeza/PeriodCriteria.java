package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/**
 * Criteria for a period, alone (mode 2) or grouped (mode 3).
 */
public class PeriodCriteria {
	public static LinkedList<Criterion> create(int mode, Date start, Date end) {
		return Criterion.single(mode == 3 ? Condition.GROUPED_PERIOD : Condition.PERIOD, start, end);
	}
}
