package com.brabeza.search;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sets the toolbar's date range from the date box's chosen item, which the toolbar reads itself.
 */
public class DateListener implements ActionListener {
	private final FilterToolBar toolbar;

	public DateListener(FilterToolBar toolbar, String any) {
		this.toolbar = toolbar;
	}

	public void actionPerformed(ActionEvent e) {
		toolbar.setDateRange("", null);
	}
}
