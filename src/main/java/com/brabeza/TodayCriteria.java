/*
 * Builds a one-criterion list holding an enabled TODAY criterion with no values.
 */
package com.brabeza;

import java.util.LinkedList;

/**
 * Criteria for today.
 */
public class TodayCriteria {
	public static LinkedList<Criterion> create() {
		return Criterion.single(Condition.TODAY, null, null);
	}
}
