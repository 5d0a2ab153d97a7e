package com.brabeza.search;

import java.awt.Frame;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JSpinner;

/**
 * Modal picker of a date range, from the start of today to its end by default.
 */
public class SingleSelection {
	private static int result = 0;
	private static Date start = null;
	private static Date end = null;

	public static void show(Frame owner) {
		GregorianCalendar day = new GregorianCalendar();
		CalendarUtil.truncate(day, false);
		JSpinner startSpinner = DateSelector.createSpinner(day.getTime(), DateUnit.DATE);
		day.add(Calendar.DAY_OF_YEAR, 1);
		day.add(Calendar.SECOND, -1);
		JSpinner endSpinner = DateSelector.createSpinner(day.getTime(), DateUnit.DATE);
		result = DateSelector.showDialog(owner, "Date range", new String[] { "From:", "To:" }, startSpinner,
				endSpinner);
		start = (Date) startSpinner.getValue();
		end = (Date) endSpinner.getValue();
	}

	/**
	 * @return 1 when the range was confirmed with OK, 0 otherwise
	 */
	public static int getResult() {
		return result;
	}

	public static Date getStart() {
		return start;
	}

	public static Date getEnd() {
		return end;
	}
}
