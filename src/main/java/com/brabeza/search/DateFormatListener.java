package com.brabeza.search;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes the options dialog's date list when another date order is chosen.
 */
public class DateFormatListener implements ActionListener {
	public DateFormatListener(OptionsDialog dialog) {
	}

	public void actionPerformed(ActionEvent e) {
		OptionsDialog.refreshDateList();
	}
}
