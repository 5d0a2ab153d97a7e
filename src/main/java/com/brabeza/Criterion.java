package com.brabeza;

import java.util.LinkedList;

/**
 * One filter criterion: a condition on a field with up to two values.
 */
public record Criterion(int field, Condition condition, Object value, Object value2, boolean enabled) {

	/**
	 * Builds the list of the one enabled criterion on the first field that the criteria factories return.
	 */
	static LinkedList<Criterion> single(Condition condition, Object value, Object value2) {
		LinkedList<Criterion> list = new LinkedList<Criterion>();
		list.add(new Criterion(0, condition, value, value2, true));
		return list;
	}
}
