package com.brabeza.search;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel holding the filter toolbar, with a line that shows the filter's text.
 */
public class FilterPanel extends JPanel {
	private final JLabel filterText = new JLabel(" ");

	public FilterPanel() {
		super(new BorderLayout());
		add(filterText, BorderLayout.SOUTH);
	}

	/**
	 * Shows the text of the source's filter.
	 * @param restored true when the filter was restored rather than chosen
	 * @param source part that holds the filter
	 */
	public void filterChanged(boolean restored, FilterSource source) {
		filterText.setText(source.getFilterState().getText());
	}
}
