package com.brabeza.search;

/**
 * A part that holds a filter state.
 */
public interface FilterSource {
	FilterState getFilterState();
}
