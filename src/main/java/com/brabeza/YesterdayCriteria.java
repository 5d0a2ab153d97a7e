/*
 * Builds a one-criterion list holding an enabled YESTERDAY criterion, with no values.
 */
package com.brabeza;

import java.util.LinkedList;

/**
 * Criteria for yesterday.
 */
public class YesterdayCriteria {
	public static LinkedList<Criterion> create() {
		return Criterion.single(Condition.YESTERDAY, null, null);
	}
}
