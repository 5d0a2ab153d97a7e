package com.brabeza.search;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows no icon name in the options dialog's icon label when no mode is chosen.
 */
public class NoneModeListener implements ActionListener {
	public NoneModeListener(OptionsDialog dialog) {
	}

	/** name the icon label shows for this listener's mode */
	String iconName() {
		return "";
	}

	public void actionPerformed(ActionEvent e) {
		OptionsDialog.getIconLabel().setText(iconName());
	}
}
