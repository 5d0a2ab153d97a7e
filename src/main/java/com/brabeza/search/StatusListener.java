package com.brabeza.search;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import com.brabeza.CriteriaParser;

/**
 * Puts the status box's chosen item into the toolbar's selection, or no criteria for the "any" item.
 */
public class StatusListener implements ActionListener {
	private final FilterToolBar toolbar;
	private final String any;
	private final FilterField field;

	public StatusListener(FilterToolBar toolbar, String any) {
		this(toolbar, any, FilterField.STATUS);
	}

	StatusListener(FilterToolBar toolbar, String any, FilterField field) {
		this.toolbar = toolbar;
		this.any = any;
		this.field = field;
	}

	public void actionPerformed(ActionEvent e) {
		String item = (String) ((JComboBox) e.getSource()).getSelectedItem();
		toolbar.updateSelection(field, (item == null || item.equals(any)) ? null : CriteriaParser.parse(item));
	}
}
