/*
 * Describes how a document writes dates: a numeric format key, a FormatFirst choice that fixes the
 * order of day, month and year, and the separator between them. AppSettings builds one from the
 * document's properties and derives its SimpleDateFormat pattern from the order and separator
 * alone. The predefined constants all use day-first order with "/".
 */
package com.brabeza;

/**
 * A date format of a document: the key of its format, which part of a date comes first, and the separator.
 */
public class DateFormatConfig {
	/** Which part of a date a format writes first. */
	public enum FormatFirst {
		/**
		 * AppSettings reads these names from the "dateFormatFirst" property with valueOf, so
		 * renaming one makes stored documents throw IllegalArgumentException. With "/" the orders
		 * give "dd/MM/yyyy HH:mm:ss", "MM/dd/yyyy HH:mm:ss" and "yyyy/MM/dd HH:mm:ss".
		 */
		DATE_FORMAT_MEDIUM(DateOrder.DMY), DATE_FORMAT_DIFFICULT(DateOrder.MDY), DATE_FORMAT_OTHER(DateOrder.YMD);

		private final DateOrder order;

		FormatFirst(DateOrder order) {
			this.order = order;
		}

		public DateOrder getOrder() {
			return order;
		}
	}

	/**
	 * These constants differ only in their key, 0 to 19; the key is what "dateFormat" stores, and
	 * AppSettings defaults it to 1. This class holds no pattern for the formats their names
	 * describe.
	 */
	public static final DateFormatConfig DD_MM_YY_HH_MM = new DateFormatConfig(0);
	public static final DateFormatConfig DD_MM_YY = new DateFormatConfig(1);
	public static final DateFormatConfig DD_MMMMM_YYYY_HH_MM = new DateFormatConfig(2);
	public static final DateFormatConfig DD_MMMMM_YYYY = new DateFormatConfig(3);
	public static final DateFormatConfig DD_MMM_HH_MM = new DateFormatConfig(4);
	public static final DateFormatConfig DD_MMM_YY = new DateFormatConfig(5);
	public static final DateFormatConfig DD_MMMMM = new DateFormatConfig(6);
	public static final DateFormatConfig DD_MMM = new DateFormatConfig(7);
	public static final DateFormatConfig EEE_DD_MM_YY_HH_MM = new DateFormatConfig(8);
	public static final DateFormatConfig EEE_DD_MM_YY = new DateFormatConfig(9);
	public static final DateFormatConfig EEE_DD_MMM_YY = new DateFormatConfig(10);
	public static final DateFormatConfig EEE_HH_MM = new DateFormatConfig(11);
	public static final DateFormatConfig DD_MM = new DateFormatConfig(12);
	public static final DateFormatConfig DD = new DateFormatConfig(13);
	public static final DateFormatConfig HH_MM = new DateFormatConfig(14);
	public static final DateFormatConfig EEE_DD_MMM = new DateFormatConfig(15);
	public static final DateFormatConfig EEE_DD_MM = new DateFormatConfig(16);
	public static final DateFormatConfig EEE_DD = new DateFormatConfig(17);
	public static final DateFormatConfig DD_MM_YYYY = new DateFormatConfig(18);
	public static final DateFormatConfig YYYY_MM_DD = new DateFormatConfig(19);

	/**
	 * The key is stored as given, with no range check.
	 */
	private final int value;
	private final FormatFirst formatFirst;
	private final String dateSeparator;

	/**
	 * Only the constants use this, so each of them gets day-first order and "/".
	 */
	private DateFormatConfig(int value) {
		this(value, FormatFirst.DATE_FORMAT_MEDIUM, "/");
	}

	public DateFormatConfig(int value, FormatFirst formatFirst, String dateSeparator) {
		this.value = value;
		this.formatFirst = formatFirst;
		this.dateSeparator = dateSeparator;
	}

	public int getValue() {
		return value;
	}

	public FormatFirst getFormatFirst() {
		return formatFirst;
	}

	public String getDateSeparator() {
		return dateSeparator;
	}
}
