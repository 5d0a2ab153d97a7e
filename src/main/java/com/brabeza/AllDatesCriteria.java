/*
 * Builds a one-criterion list holding an enabled ALL_DATES criterion with no values.
 */
package com.brabeza;

import java.util.LinkedList;

/**
 * Criteria for any date.
 */
public class AllDatesCriteria {
	/**
	 * The result comes from Criterion.single, so the criterion is on field 0.
	 */
	public static LinkedList<Criterion> create() {
		return Criterion.single(Condition.ALL_DATES, null, null);
	}
}
