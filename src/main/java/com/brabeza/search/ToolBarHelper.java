package com.brabeza.search;

import javax.swing.JToolBar;

/**
 * Helper that a toolbar keeps; it holds the toolbar it was made for.
 */
public class ToolBarHelper {
	final JToolBar toolBar;

	public ToolBarHelper(JToolBar toolBar) {
		this.toolBar = toolBar;
	}
}
