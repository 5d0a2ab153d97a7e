package com.brabeza.search;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows or hides the options dialog's password field with its check box.
 */
public class PasswordToggleListener implements ActionListener {
	public PasswordToggleListener(OptionsDialog dialog) {
	}

	public void actionPerformed(ActionEvent e) {
		OptionsDialog.refreshPasswordVisibility();
	}
}
