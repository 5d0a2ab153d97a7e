package com.brabeza.search;

import java.awt.event.ActionListener;

import javax.swing.JTextField;

/**
 * Text field of the options dialog, of the dialog's field size.
 */
public class TextInputField extends JTextField {
	public TextInputField(ActionListener listener, String text) {
		super(text);
		setPreferredSize(OptionsDialog.getFieldSize());
		setMaximumSize(OptionsDialog.getFieldSize());
		addActionListener(listener);
	}
}
