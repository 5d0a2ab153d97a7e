/*
 * Builds a one-criterion list holding an enabled ON_DATE criterion for the given day.
 */
package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/**
 * Criteria for one day.
 */
public class DateCriteria {
	public static LinkedList<Criterion> create(Date date) {
		return Criterion.single(Condition.ON_DATE, date, null);
	}
}
