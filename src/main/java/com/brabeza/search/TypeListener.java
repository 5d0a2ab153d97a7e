package com.brabeza.search;

/**
 * Puts the type box's chosen item into the toolbar's selection, or no criteria for the "any" item.
 */
public class TypeListener extends StatusListener {
	public TypeListener(FilterToolBar toolbar, String any) {
		super(toolbar, any, FilterField.TYPE);
	}
}
