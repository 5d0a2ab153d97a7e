/*
 * Keeps one shared list of FilterListeners and calls each of them, in the order they were added,
 * when data or records change.
 */
package com.brabeza.search;

import java.util.ArrayList;
import java.util.List;

import com.brabeza.DataEvent;
import com.brabeza.Resource;

/**
 * Holds the filter listeners and tells them of changed data and records.
 */
public class ListenerRegistry {
	private static final ListenerRegistry instance = new ListenerRegistry();
	/**
	 * Duplicates are not checked, so a listener added twice is called twice; nothing removes a
	 * listener.
	 */
	private final List<FilterListener> listeners = new ArrayList<FilterListener>();

	public static ListenerRegistry getInstance() {
		return instance;
	}

	public void addListener(FilterListener listener) {
		listeners.add(listener);
	}

	public void fireDataChanged(DataEvent event, List<DataEvent> items) {
		// Adding a listener while a fire is running throws ConcurrentModificationException.
		for (FilterListener listener : listeners)
			listener.onDataChanged(event, items);
	}

	public void fireRecordsChanged(List<Resource> items) {
		for (FilterListener listener : listeners)
			listener.onRecordsChanged(items);
	}
}
