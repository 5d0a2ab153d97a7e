package com.brabeza.search;

import java.awt.event.ActionListener;

import javax.swing.JPasswordField;

/**
 * Password field of the options dialog, of the dialog's field size.
 */
public class PasswordInputField extends JPasswordField {
	public PasswordInputField(ActionListener listener, String text) {
		super(text);
		setPreferredSize(OptionsDialog.getFieldSize());
		setMaximumSize(OptionsDialog.getFieldSize());
		addActionListener(listener);
	}
}
