package com.brabeza.search;

import java.util.ArrayList;

/**
 * A filter's label and the selections of its boxes, one for each {@link FilterField}.
 */
public class FilterState {
	private String label;
	private ArrayList<String> selections;

	public FilterState(String label, ArrayList<String> selections) {
		this.label = label;
		this.selections = selections;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public ArrayList<String> getSelections() {
		return selections;
	}

	public void setSelections(ArrayList<String> selections) {
		this.selections = selections;
	}

	/**
	 * A filter is empty when its text is: no label, and every box on its "any" item.
	 * @return true when the filter selects everything
	 */
	public boolean isEmpty() {
		return getText().isEmpty();
	}

	/**
	 * Returns the label and the selections that narrow the filter, comma-separated.
	 * @return filter text
	 */
	public String getText() {
		String[] any = { FilterToolBar.STATUS_ANY, FilterToolBar.TYPE_ANY, FilterToolBar.DATE_ANY,
				FilterToolBar.LEVEL_ANY, FilterToolBar.RESOURCE_ANY };
		StringBuilder text = new StringBuilder(label);
		for (int i = 0; i < selections.size(); i++) {
			String selection = selections.get(i);
			if (selection == null || selection.isEmpty() || selection.equals(any[i]))
				continue;
			if (text.length() > 0)
				text.append(", ");
			text.append(selection);
		}
		return text.toString();
	}
}
