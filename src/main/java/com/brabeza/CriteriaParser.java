/*
 * Reads criteria text back into Criterion objects. parse splits the text at "; ", and each part
 * either matches the criterion pattern, which gives its disabled mark, field, condition and
 * values, or becomes a plain equals-criterion on field 0. Date values are read with the date
 * pattern of the AppSettings created last, so the document's settings must be loaded before its
 * dates are parsed.
 */
package com.brabeza;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads criteria back from the text that {@link AppSettings#toText(LinkedList)} writes.
 */
public class CriteriaParser {
	static final String SEPARATOR = "; ";
	static final String VALUE_SEPARATOR = ", ";
	/**
	 * Group 1 is the optional "!" of a disabled criterion, group 2 the field number, group 3 the
	 * condition name and group 4 all text inside the outer brackets; "!2:IN_RANGE(a, b)" gives
	 * "!", "2", "IN_RANGE" and "a, b".
	 */
	private static final Pattern CRITERION = Pattern.compile("(!?)(?:(\\d+):)?([A-Z_]+)\\((.*)\\)");

	/**
	 * Parses criteria; a bare word, such as a combo box item, is one equals-criterion.
	 * @param text criteria as text
	 * @return criteria, none for an empty text
	 */
	public static LinkedList<Criterion> parse(String text) {
		LinkedList<Criterion> list = new LinkedList<Criterion>();
		if (text.length() > 0)
			for (String part : text.split(SEPARATOR))
				list.add(parseCriterion(part));
		return list;
	}

	private static Criterion parseCriterion(String text) {
		Matcher m = CRITERION.matcher(text);
		// A part that does not match, or whose name is no Condition, becomes an equals-criterion
		// on its whole text, so a bare word like "Open" stays a value.
		Condition condition = m.matches() ? conditionNamed(m.group(3)) : null;
		if (condition == null)
			return new Criterion(0, Condition.EQUALS, text, null, true);
		// The limit of 2 keeps any later ", " inside the second value.
		String[] values = m.group(4).split(VALUE_SEPARATOR, 2);
		return new Criterion(m.group(2) == null ? 0 : Integer.parseInt(m.group(2)), condition,
				value(condition, values, 0), value(condition, values, 1), m.group(1).isEmpty());
	}

	private static Condition conditionNamed(String name) {
		try {
			return Condition.valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	private static Object value(Condition condition, String[] values, int index) {
		// An absent or empty value becomes null, the same null that toText writes as nothing.
		if (index >= values.length || values[index].isEmpty())
			return null;
		if (!condition.takesDates())
			return values[index];
		try {
			// An unreadable date throws, so one bad part makes the whole parse fail.
			return new SimpleDateFormat(AppSettings.documentDatePattern()).parse(values[index]);
		} catch (ParseException e) {
			throw new IllegalArgumentException("Not a date of the document's format: " + values[index], e);
		}
	}
}
