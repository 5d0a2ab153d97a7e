/*
 * Lays out options-dialog controls in a BoxLayout row or column of a fixed size. Each add method
 * creates a control, aligns it to the left through addComponent, and returns it so the caller can
 * attach listeners or read its value later.
 */
package com.brabeza.search;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Panel of the options dialog that lays out its controls along a line (axis 0) or down a page (axis 1).
 */
public class FormPanel extends JPanel {
	public FormPanel(Dimension size, int axis) {
		// Any axis other than 0 gives a vertical layout.
		setLayout(new BoxLayout(this, (axis == 0) ? BoxLayout.LINE_AXIS : BoxLayout.PAGE_AXIS));
		setPreferredSize(size);
		// With preferred and maximum size both set, a BoxLayout parent cannot stretch the panel
		// beyond size.
		setMaximumSize(size);
		// BoxLayout offsets children whose X alignments differ, so the panel and each child are
		// all set to the left edge.
		setAlignmentX(LEFT_ALIGNMENT);
	}

	public Component addComponent(Component component) {
		// Only a JComponent has an alignment to set; other AWT components are added as they are.
		if (component instanceof JComponent)
			((JComponent) component).setAlignmentX(LEFT_ALIGNMENT);
		return add(component);
	}

	public void addComponents(Component[] components) {
		for (Component component : components)
			addComponent(component);
	}

	public JLabel addLabel(String text) {
		JLabel label = new JLabel(text);
		addComponent(label);
		return label;
	}

	/**
	 * Adds a radio button whose action command is its text.
	 */
	public JRadioButton addRadioButton(String text, boolean selected) {
		JRadioButton button = new JRadioButton(text, selected);
		// The text doubles as the action command, so the selected button of a ButtonGroup can be
		// told apart by getActionCommand.
		button.setActionCommand(text);
		addComponent(button);
		return button;
	}

	public JCheckBox addCheckBox(String text, boolean selected) {
		JCheckBox box = new JCheckBox(text, selected);
		addComponent(box);
		return box;
	}

	public JComboBox addComboBox(Vector items, Object selected) {
		JComboBox box = new JComboBox(items);
		// On a non-editable box, an item that is not in the list leaves the current selection
		// unchanged.
		box.setSelectedItem(selected);
		addComponent(box);
		return box;
	}

	public NumberField addNumberField(String text, int min, int max, int columns) {
		NumberField field = new NumberField(text, min, max, columns);
		addComponent(field);
		return field;
	}

	public JLabel addIconLabel(String text, ImageIcon icon) {
		// LEADING puts the icon and text at the start of the label.
		JLabel label = new JLabel(text, icon, JLabel.LEADING);
		addComponent(label);
		return label;
	}
}
