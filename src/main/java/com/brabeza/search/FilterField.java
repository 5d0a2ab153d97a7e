package com.brabeza.search;

/**
 * The boxes of the filter toolbar, in the order of its selections.
 */
public enum FilterField {
	STATUS, TYPE, DATE, LEVEL, RESOURCE
}
