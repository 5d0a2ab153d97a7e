package com.brabeza.search;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Text field that takes digits only, for a number within min..max: a number above max is refused as it is typed,
 * one below min is raised to min when the field loses the focus.
 */
public class NumberField extends JTextField {
	public NumberField(String text, final int min, final int max, int columns) {
		super(columns);
		((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
			@Override
			public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
					throws BadLocationException {
				String old = fb.getDocument().getText(0, fb.getDocument().getLength());
				String result = old.substring(0, offset) + (text == null ? "" : text) + old.substring(offset + length);
				if (result.matches("\\d{0,9}") && (result.isEmpty() || Integer.parseInt(result) <= max))
					super.replace(fb, offset, length, text, attrs);
			}

			@Override
			public void insertString(FilterBypass fb, int offset, String text, AttributeSet attrs)
					throws BadLocationException {
				replace(fb, offset, 0, text, attrs);
			}
		});
		addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				if (getText().isEmpty() || Integer.parseInt(getText()) < min)
					setText(Integer.toString(min));
			}
		});
		setText(text);
	}
}
