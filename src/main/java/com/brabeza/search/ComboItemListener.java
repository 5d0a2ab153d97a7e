package com.brabeza.search;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

/**
 * Puts the count limit (first item) or the size limit (second item) of the chosen limit type into the count field.
 */
public class ComboItemListener implements ItemListener {
	public ComboItemListener(OptionsDialog dialog) {
	}

	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() != ItemEvent.SELECTED)
			return;
		boolean count = ((JComboBox) e.getSource()).getSelectedIndex() == 0;
		OptionsDialog.getCountField()
				.setText(Integer.toString(count ? OptionsDialog.getCountLimit() : OptionsDialog.getSizeLimit()));
	}
}
