package com.brabeza;

import java.util.EventObject;

/**
 * Tells the filter listeners that the data of a document changed.
 */
public class DataEvent extends EventObject {
	public DataEvent(Object source) {
		super(source);
	}
}
