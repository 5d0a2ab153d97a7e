package com.brabeza.search;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Stores a newly chosen date separator and refreshes the options dialog's date list with it.
 */
public class SeparatorItemListener implements ItemListener {
	private String separator;

	public SeparatorItemListener(OptionsDialog dialog, String separator) {
		this.separator = separator;
	}

	public void itemStateChanged(ItemEvent e) {
		String chosen = (String) OptionsDialog.getSeparatorCombo().getSelectedItem();
		if (e.getStateChange() != ItemEvent.SELECTED || chosen == null || chosen.equals(separator))
			return;
		separator = chosen;
		Settings.dateSeparator().setValue(separator);
		OptionsDialog.refreshDateList();
	}
}
