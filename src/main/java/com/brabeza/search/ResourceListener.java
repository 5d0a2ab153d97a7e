package com.brabeza.search;

/**
 * Puts the resource box's chosen resource or group into the toolbar's selection, or no criteria for its first item.
 */
public class ResourceListener extends LevelListener {
	public ResourceListener(FilterToolBar toolbar) {
		super(toolbar, FilterField.RESOURCE);
	}
}
