/*
 * Turns the given text into a two-column table of numbered lines and shows it in a scrollable
 * window titled with the filter's text.
 */
package com.brabeza.search;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Window listing the document's lines for a filter, titled with the filter's text.
 */
public class ReportFrame extends JFrame {
	public ReportFrame(String data, FilterState filterState) {
		super(filterState.getText());
		// The limit -1 keeps trailing empty pieces, so text ending in a newline gets a final empty
		// row: "a\n" gives row 1 "a" and row 2 "". Rows are numbered from 1.
		String[] lines = data.split("\n", -1);
		DefaultTableModel model = new DefaultTableModel(new Object[] { "Line", "Text" }, 0);
		for (int i = 0; i < lines.length; i++)
			model.addRow(new Object[] { i + 1, lines[i] });
		JTable table = new JTable(model);
		table.getTableHeader().setDefaultRenderer(
				new HeaderCellRenderer(SPVFrame.mainFrame, (int) AppStartupHelper.scaleValue(20)));
		add(new JScrollPane(table));
		pack();
	}
}
