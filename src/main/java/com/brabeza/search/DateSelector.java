/*
 * Shows a modal dialog with one date spinner and keeps its outcome in static fields. show blocks
 * until the dialog closes, and getResult and getDate then read the outcome. createSpinner and
 * showDialog are package-visible, so a caller can lay out several labelled spinners in one dialog.
 */
package com.brabeza.search;

import java.awt.Frame;
import java.awt.GridLayout;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/**
 * Modal picker of one date.
 */
public class DateSelector {
	/**
	 * This static state holds only the last call's outcome, so read it after show and before the
	 * next call.
	 */
	private static int result = 0;
	private static Date date = null;

	public static void show(Frame owner, DateUnit unit) {
		JSpinner spinner = createSpinner(new Date(), unit);
		result = showDialog(owner, "Date", new String[] { "Date:" }, spinner);
		// The date is stored even on Cancel, so callers must check getResult first.
		date = (Date) spinner.getValue();
	}

	/**
	 * @return 1 when the date was confirmed with OK, 0 otherwise
	 */
	public static int getResult() {
		return result;
	}

	public static Date getDate() {
		return date;
	}

	static JSpinner createSpinner(Date value, DateUnit unit) {
		// Null bounds leave the spinner unlimited; DATE steps it by one day.
		return new JSpinner(new SpinnerDateModel(value, null, null, unit.calendarField));
	}

	/**
	 * Shows labelled spinners in a modal dialog.
	 * @return 1 on OK, 0 otherwise
	 */
	static int showDialog(Frame owner, String title, String[] labels, JSpinner... spinners) {
		// Two columns give one label-and-spinner row per spinner, so labels needs at least as many
		// entries as spinners.
		JPanel panel = new JPanel(new GridLayout(0, 2, 5, 5));
		for (int i = 0; i < spinners.length; i++) {
			panel.add(new JLabel(labels[i]));
			panel.add(spinners[i]);
		}
		int answer = JOptionPane.showConfirmDialog(owner, panel, title, JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE);
		// Closing the window counts as 0, the same as Cancel.
		return (answer == JOptionPane.OK_OPTION) ? 1 : 0;
	}
}
