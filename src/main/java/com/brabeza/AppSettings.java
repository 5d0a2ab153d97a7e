package com.brabeza;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.Properties;
import java.util.TreeSet;

/**
 * The settings of the open document, read from its properties; a key that is absent takes its default.
 */
public class AppSettings {
	private static String fontName = null;

	/** date pattern of the document loaded last, which the criteria parser reads dates with */
	private static String documentDatePattern = datePattern(DateFormatConfig.DD_MM_YY);

	private final ArrayList<Integer> excludedIds = new ArrayList<Integer>();
	private final boolean restored;
	private final int firstDayOfWeek;
	private final LinkedList<Resource> resources = new LinkedList<Resource>();
	private final DateFormatConfig dateFormatConfig;
	private final String datePattern;

	public AppSettings(Properties properties) {
		for (String id : items(properties.getProperty("excludedIds", "")))
			excludedIds.add(Integer.valueOf(id));
		restored = Boolean.parseBoolean(properties.getProperty("restored", "false"));
		firstDayOfWeek = Integer.parseInt(properties.getProperty("firstDayOfWeek",
				Integer.toString(Calendar.getInstance().getFirstDayOfWeek())));
		for (String resource : items(properties.getProperty("resources", ""))) {
			int colon = resource.indexOf(':');
			if (colon < 0)
				resources.add(new Resource(resource, ""));
			else
				resources.add(new Resource(resource.substring(0, colon).trim(), resource.substring(colon + 1).trim()));
		}
		dateFormatConfig = new DateFormatConfig(Integer.parseInt(properties.getProperty("dateFormat", "1")),
				DateFormatConfig.FormatFirst.valueOf(properties.getProperty("dateFormatFirst", "DATE_FORMAT_MEDIUM")),
				properties.getProperty("dateSeparator", "/"));
		datePattern = datePattern(dateFormatConfig);
		documentDatePattern = datePattern;
	}

	public static void setFontName(String name) {
		fontName = name;
	}

	static String documentDatePattern() {
		return documentDatePattern;
	}

	public ArrayList<Integer> getExcludedIds() {
		return excludedIds;
	}

	public boolean isRestored() {
		return restored;
	}

	public int getFirstDayOfWeek() {
		return firstDayOfWeek;
	}

	public LinkedList<Resource> getResources() {
		return resources;
	}

	/**
	 * Returns the groups named by the resources, sorted.
	 * @return group names
	 */
	public TreeSet<String> getResourceGroups() {
		TreeSet<String> groups = new TreeSet<String>();
		for (Resource resource : resources)
			if (resource.getGroup().length() > 0)
				groups.add(resource.getGroup());
		return groups;
	}

	public DateFormatConfig getDateFormatConfig() {
		return dateFormatConfig;
	}

	/**
	 * Writes criteria as text that {@link CriteriaParser#parse(String)} reads back: an enabled equals-criterion on
	 * the first field is its bare value, any other is its condition's name with its values in brackets, after a
	 * '!' when it is disabled and its field and a colon when that is not the first. Dates are written with the
	 * document's date format.
	 * @param criteria criteria to write
	 * @return criteria as text
	 */
	public String toText(LinkedList<Criterion> criteria) {
		SimpleDateFormat format = new SimpleDateFormat(datePattern);
		StringBuilder text = new StringBuilder();
		for (Criterion criterion : criteria) {
			if (text.length() > 0)
				text.append(CriteriaParser.SEPARATOR);
			if (criterion.condition() == Condition.EQUALS && criterion.field() == 0 && criterion.enabled()
					&& criterion.value2() == null) {
				text.append(criterion.value());
				continue;
			}
			if (!criterion.enabled())
				text.append('!');
			if (criterion.field() != 0)
				text.append(criterion.field()).append(':');
			text.append(criterion.condition().name()).append('(').append(valueText(criterion.value(), format));
			if (criterion.value2() != null)
				text.append(CriteriaParser.VALUE_SEPARATOR).append(valueText(criterion.value2(), format));
			text.append(')');
		}
		return text.toString();
	}

	private static String valueText(Object value, SimpleDateFormat format) {
		if (value == null)
			return "";
		return (value instanceof Date) ? format.format((Date) value) : value.toString();
	}

	private static String datePattern(DateFormatConfig config) {
		String separator = config.getDateSeparator();
		switch (config.getFormatFirst().getOrder()) {
		case DMY:
			return "dd" + separator + "MM" + separator + "yyyy HH:mm:ss";
		case MDY:
			return "MM" + separator + "dd" + separator + "yyyy HH:mm:ss";
		default:
			return "yyyy" + separator + "MM" + separator + "dd HH:mm:ss";
		}
	}

	private static ArrayList<String> items(String list) {
		ArrayList<String> items = new ArrayList<String>();
		for (String item : list.split(","))
			if (item.trim().length() > 0)
				items.add(item.trim());
		return items;
	}
}
