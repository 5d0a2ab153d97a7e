package com.brabeza.search;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;

/**
 * Puts the level box's chosen level into the toolbar's selection, or no criteria for its first item.
 */
public class LevelListener extends AbstractAction {
	private final FilterToolBar toolbar;
	private final FilterField field;

	public LevelListener(FilterToolBar toolbar) {
		this(toolbar, FilterField.LEVEL);
	}

	LevelListener(FilterToolBar toolbar, FilterField field) {
		this.toolbar = toolbar;
		this.field = field;
	}

	public void actionPerformed(ActionEvent e) {
		JComboBox box = (JComboBox) e.getSource();
		toolbar.updateSelection(field,
				(box.getSelectedIndex() <= 0) ? null : toolbar.buildCriteria((String) box.getSelectedItem()));
	}
}
