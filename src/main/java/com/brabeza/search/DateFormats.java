/*
 * Builds a table of date format specs keyed by the int values of DateFormatConfig, each spec
 * holding a main and an alternate pattern, and offers lookups and formatting over it. Most
 * patterns are glued together at class load from pieces in encodedPatterns, joined by the
 * separator read from Settings; the rest are fixed strings. A caller supplies an order id, and the
 * spec returns the pattern for that order. Because the separator is baked into the stored strings,
 * refreshFormats must run after the separator setting changes, and formatAll calls it itself. Each
 * formatting call makes a new SimpleDateFormat from the chosen pattern.
 */
package com.brabeza.search;

import com.brabeza.DateFormatConfig;
import com.brabeza.DateOrder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

public class DateFormats
{
	/**
	 * Created by its field initializer before the static block runs, so the block can fill it.
	 * Entries are only ever put, never removed, so every key registered at load stays present.
	 * HashMap iteration order is not insertion order, so the loops in formatAll and
	 * currentFormatKey visit specs in hash order. If two config values were equal, the later put
	 * would overwrite the earlier spec.
	 */
	private static HashMap<Integer, DateFormatSpec> formatsByKey = new HashMap<Integer, DateFormatSpec> ();
	/**
	 * Ten decoded pieces, set once in the static block. Indices 0 to 2 serve as order ids, passed
	 * to getPattern and compared in dateOrder. Indices 3 to 9 are the fragments joined into the
	 * separator-based patterns.
	 */
	private static final String[] encodedPatterns;
	/**
	 * Copied into each composite pattern when it is built, so changing the setting later has no
	 * effect until refreshFormats re-reads it.
	 */
	private static String separator;
	/**
	 * Each format below has a final key taken from DateFormatConfig, a main pattern and, for most,
	 * an alternate pattern. The pattern fields are public and not final because refreshFormats
	 * reassigns them.
	 */
	public static final int ddMmYyHhMmKey;
	public static String ddMmYyHhMmPattern;
	public static String ddMmYyHhMmAltPattern;
	public static final int ddMmYyKey;
	public static String ddMmYyPattern;
	public static String ddMmYyAltPattern;
	public static final int ddMmmmmYyyyHhMmKey;
	public static String ddMmmmmYyyyHhMmPattern;
	public static String ddMmmmmYyyyHhMmAltPattern;
	public static final int ddMmmmmYyyyKey;
	public static String ddMmmmmYyyyPattern;
	public static String ddMmmmmYyyyAltPattern;
	public static final int ddMmmHhMmKey;
	public static String ddMmmHhMmPattern;
	public static String ddMmmHhMmAltPattern;
	public static final int ddMmmYyKey;
	public static String ddMmmYyPattern;
	public static String ddMmmYyAltPattern;
	public static final int ddMmmmmKey;
	public static String ddMmmmmPattern;
	public static String ddMmmmmAltPattern;
	public static final int ddMmmKey;
	public static String ddMmmPattern;
	public static String ddMmmAltPattern;
	public static final int eeeDdMmYyHhMmKey;
	public static String eeeDdMmYyHhMmPattern;
	public static String eeeDdMmYyHhMmAltPattern;
	public static final int eeeDdMmYyKey;
	public static String eeeDdMmYyPattern;
	public static String eeeDdMmYyAltPattern;
	public static final int eeeDdMmmYyKey;
	public static String eeeDdMmmYyPattern;
	public static String eeeDdMmmYyAltPattern;
	public static final int eeeHhMmKey;
	public static String eeeHhMmPattern;
	public static final int ddMmKey;
	public static String ddMmPattern;
	public static String ddMmAltPattern;
	public static final int ddKey;
	public static String ddPattern;
	public static final int hhMmKey;
	public static String hhMmPattern;
	public static final int eeeDdMmmKey;
	public static String eeeDdMmmPattern;
	public static String eeeDdMmmAltPattern;
	public static final int eeeDdMmKey;
	public static String eeeDdMmPattern;
	public static String eeeDdMmAltPattern;
	public static final int eeeDdKey;
	public static String eeeDdPattern;
	public static final int ddMmYyyyKey;
	public static String ddMmYyyyPattern;
	public static String ddMmYyyyAltPattern;
	public static final int yyyyMmDdKey;
	public static String yyyyMmDdPattern;
	/**
	 * Set to ddMmYyKey; defaultPattern relies on this key always being in the map.
	 */
	private static final int defaultKey;
	
	/**
	 * Order matters here: encodedPatterns and separator must be assigned before any concatenation
	 * reads them, or the patterns would be built from null. Likewise, every key and pattern must
	 * be set before the puts at the end.
	 */
	static
	{
		encodedPatterns = new String[] { decodeString(decodeChars("")),
				decodeString(decodeChars("")),
				decodeString(decodeChars("")),
				decodeString(decodeChars("")),
				decodeString(decodeChars("")),
				decodeString(decodeChars("")),
				decodeString(decodeChars("")),
				decodeString(decodeChars("")),
				decodeString(decodeChars("")),
				decodeString(decodeChars("")) };
		// Read once here; refreshFormats reads it again.
		DateFormats.separator = Settings.dateSeparator().getValue();
		ddMmYyHhMmKey = DateFormatConfig.DD_MM_YY_HH_MM.getValue();
		// With separator "/" and pieces 8, 9, 6 written as A, B, C, the main pattern is "A/B/C"
		// and the alternate is "B/A/C". The alternate swaps the first two pieces and keeps the
		// tail.
		DateFormats.ddMmYyHhMmPattern = DateFormats.encodedPatterns[8] + DateFormats.separator + DateFormats.encodedPatterns[9] + DateFormats.separator + DateFormats.encodedPatterns[6];
		DateFormats.ddMmYyHhMmAltPattern = DateFormats.encodedPatterns[9] + DateFormats.separator + DateFormats.encodedPatterns[8] + DateFormats.separator + DateFormats.encodedPatterns[6];
		ddMmYyKey = DateFormatConfig.DD_MM_YY.getValue();
		DateFormats.ddMmYyPattern = DateFormats.encodedPatterns[8] + DateFormats.separator + DateFormats.encodedPatterns[9] + DateFormats.separator + DateFormats.encodedPatterns[3];
		DateFormats.ddMmYyAltPattern = DateFormats.encodedPatterns[9] + DateFormats.separator + DateFormats.encodedPatterns[8] + DateFormats.separator + DateFormats.encodedPatterns[3];
		ddMmmmmYyyyHhMmKey = DateFormatConfig.DD_MMMMM_YYYY_HH_MM.getValue();
		// Fixed strings like this one contain no separator, so refreshFormats leaves them and
		// their map entries alone.
		DateFormats.ddMmmmmYyyyHhMmPattern = decodeString(decodeChars(""));
		DateFormats.ddMmmmmYyyyHhMmAltPattern = decodeString(decodeChars(""));
		ddMmmmmYyyyKey = DateFormatConfig.DD_MMMMM_YYYY.getValue();
		DateFormats.ddMmmmmYyyyPattern = decodeString(decodeChars(""));
		DateFormats.ddMmmmmYyyyAltPattern = decodeString(decodeChars(""));
		ddMmmHhMmKey = DateFormatConfig.DD_MMM_HH_MM.getValue();
		DateFormats.ddMmmHhMmPattern = decodeString(decodeChars(""));
		DateFormats.ddMmmHhMmAltPattern = decodeString(decodeChars(""));
		ddMmmYyKey = DateFormatConfig.DD_MMM_YY.getValue();
		DateFormats.ddMmmYyPattern = decodeString(decodeChars(""));
		DateFormats.ddMmmYyAltPattern = decodeString(decodeChars(""));
		ddMmmmmKey = DateFormatConfig.DD_MMMMM.getValue();
		DateFormats.ddMmmmmPattern = decodeString(decodeChars(""));
		DateFormats.ddMmmmmAltPattern = decodeString(decodeChars(""));
		ddMmmKey = DateFormatConfig.DD_MMM.getValue();
		DateFormats.ddMmmPattern = decodeString(decodeChars(""));
		DateFormats.ddMmmAltPattern = decodeString(decodeChars(""));
		eeeDdMmYyHhMmKey = DateFormatConfig.EEE_DD_MM_YY_HH_MM.getValue();
		DateFormats.eeeDdMmYyHhMmPattern = DateFormats.encodedPatterns[7] + DateFormats.separator + DateFormats.encodedPatterns[9] + DateFormats.separator + DateFormats.encodedPatterns[6];
		// The alternate for weekday forms does not swap pieces 7 and 9. It starts with piece 5,
		// followed by piece 8 and then the same tail.
		DateFormats.eeeDdMmYyHhMmAltPattern = DateFormats.encodedPatterns[5] + DateFormats.separator + DateFormats.encodedPatterns[8] + DateFormats.separator + DateFormats.encodedPatterns[6];
		eeeDdMmYyKey = DateFormatConfig.EEE_DD_MM_YY.getValue();
		DateFormats.eeeDdMmYyPattern = DateFormats.encodedPatterns[7] + DateFormats.separator + DateFormats.encodedPatterns[9] + DateFormats.separator + DateFormats.encodedPatterns[3];
		DateFormats.eeeDdMmYyAltPattern = DateFormats.encodedPatterns[5] + DateFormats.separator + DateFormats.encodedPatterns[8] + DateFormats.separator + DateFormats.encodedPatterns[3];
		eeeDdMmmYyKey = DateFormatConfig.EEE_DD_MMM_YY.getValue();
		DateFormats.eeeDdMmmYyPattern = decodeString(decodeChars(""));
		DateFormats.eeeDdMmmYyAltPattern = decodeString(decodeChars(""));
		eeeHhMmKey = DateFormatConfig.EEE_HH_MM.getValue();
		DateFormats.eeeHhMmPattern = decodeString(decodeChars(""));
		ddMmKey = DateFormatConfig.DD_MM.getValue();
		// Two-piece form with one separator. Its alternate again swaps pieces 8 and 9.
		DateFormats.ddMmPattern = DateFormats.encodedPatterns[8] + DateFormats.separator + DateFormats.encodedPatterns[9];
		DateFormats.ddMmAltPattern = DateFormats.encodedPatterns[9] + DateFormats.separator + DateFormats.encodedPatterns[8];
		ddKey = DateFormatConfig.DD.getValue();
		// A single piece with no separator, so it stays the same after a refresh.
		DateFormats.ddPattern = DateFormats.encodedPatterns[8];
		hhMmKey = DateFormatConfig.HH_MM.getValue();
		DateFormats.hhMmPattern = decodeString(decodeChars(""));
		eeeDdMmmKey = DateFormatConfig.EEE_DD_MMM.getValue();
		DateFormats.eeeDdMmmPattern = decodeString(decodeChars(""));
		DateFormats.eeeDdMmmAltPattern = decodeString(decodeChars(""));
		eeeDdMmKey = DateFormatConfig.EEE_DD_MM.getValue();
		DateFormats.eeeDdMmPattern = DateFormats.encodedPatterns[7] + DateFormats.separator + DateFormats.encodedPatterns[9];
		DateFormats.eeeDdMmAltPattern = DateFormats.encodedPatterns[5] + DateFormats.separator + DateFormats.encodedPatterns[8];
		eeeDdKey = DateFormatConfig.EEE_DD.getValue();
		DateFormats.eeeDdPattern = DateFormats.encodedPatterns[7];
		ddMmYyyyKey = DateFormatConfig.DD_MM_YYYY.getValue();
		DateFormats.ddMmYyyyPattern = DateFormats.encodedPatterns[8] + DateFormats.separator + DateFormats.encodedPatterns[9] + DateFormats.separator + DateFormats.encodedPatterns[4];
		DateFormats.ddMmYyyyAltPattern = DateFormats.encodedPatterns[9] + DateFormats.separator + DateFormats.encodedPatterns[8] + DateFormats.separator + DateFormats.encodedPatterns[4];
		yyyyMmDdKey = DateFormatConfig.YYYY_MM_DD.getValue();
		DateFormats.yyyyMmDdPattern = DateFormats.encodedPatterns[4] + DateFormats.separator + DateFormats.encodedPatterns[9] + DateFormats.separator + DateFormats.encodedPatterns[8];
		// The fallback entry used by defaultPattern.
		defaultKey = DateFormats.ddMmYyKey;
		// Registers every format. Later puts with the same key replace the earlier spec.
		DateFormats.formatsByKey.put(DateFormats.ddMmYyHhMmKey, new DateFormatSpec(DateFormats.ddMmYyHhMmPattern, DateFormats.ddMmYyHhMmAltPattern, DateFormats.ddMmYyHhMmKey));
		DateFormats.formatsByKey.put(DateFormats.ddMmYyKey, new DateFormatSpec(DateFormats.ddMmYyPattern, DateFormats.ddMmYyAltPattern, DateFormats.ddMmYyKey));
		DateFormats.formatsByKey.put(DateFormats.ddMmmmmYyyyHhMmKey, new DateFormatSpec(DateFormats.ddMmmmmYyyyHhMmPattern, DateFormats.ddMmmmmYyyyHhMmAltPattern, DateFormats.ddMmmmmYyyyHhMmKey));
		DateFormats.formatsByKey.put(DateFormats.ddMmmmmYyyyKey, new DateFormatSpec(DateFormats.ddMmmmmYyyyPattern, DateFormats.ddMmmmmYyyyAltPattern, DateFormats.ddMmmmmYyyyKey));
		DateFormats.formatsByKey.put(DateFormats.ddMmmHhMmKey, new DateFormatSpec(DateFormats.ddMmmHhMmPattern, DateFormats.ddMmmHhMmAltPattern, DateFormats.ddMmmHhMmKey));
		DateFormats.formatsByKey.put(DateFormats.ddMmmYyKey, new DateFormatSpec(DateFormats.ddMmmYyPattern, DateFormats.ddMmmYyAltPattern, DateFormats.ddMmmYyKey));
		DateFormats.formatsByKey.put(DateFormats.ddMmmmmKey, new DateFormatSpec(DateFormats.ddMmmmmPattern, DateFormats.ddMmmmmAltPattern, DateFormats.ddMmmmmKey));
		DateFormats.formatsByKey.put(DateFormats.ddMmmKey, new DateFormatSpec(DateFormats.ddMmmPattern, DateFormats.ddMmmAltPattern, DateFormats.ddMmmKey));
		DateFormats.formatsByKey.put(DateFormats.eeeDdMmYyHhMmKey, new DateFormatSpec(DateFormats.eeeDdMmYyHhMmPattern, DateFormats.eeeDdMmYyHhMmAltPattern, DateFormats.eeeDdMmYyHhMmKey));
		DateFormats.formatsByKey.put(DateFormats.eeeDdMmYyKey, new DateFormatSpec(DateFormats.eeeDdMmYyPattern, DateFormats.eeeDdMmYyAltPattern, DateFormats.eeeDdMmYyKey));
		DateFormats.formatsByKey.put(DateFormats.eeeDdMmmYyKey, new DateFormatSpec(DateFormats.eeeDdMmmYyPattern, DateFormats.eeeDdMmmYyAltPattern, DateFormats.eeeDdMmmYyKey));
		// Formats with a single pattern pass it as both main and alternate, so any order id yields
		// the same string.
		DateFormats.formatsByKey.put(DateFormats.eeeHhMmKey, new DateFormatSpec(DateFormats.eeeHhMmPattern, DateFormats.eeeHhMmPattern, DateFormats.eeeHhMmKey));
		DateFormats.formatsByKey.put(DateFormats.ddMmKey, new DateFormatSpec(DateFormats.ddMmPattern, DateFormats.ddMmAltPattern, DateFormats.ddMmKey));
		DateFormats.formatsByKey.put(DateFormats.ddKey, new DateFormatSpec(DateFormats.ddPattern, DateFormats.ddPattern, DateFormats.ddKey));
		DateFormats.formatsByKey.put(DateFormats.hhMmKey, new DateFormatSpec(DateFormats.hhMmPattern, DateFormats.hhMmPattern, DateFormats.hhMmKey));
		DateFormats.formatsByKey.put(DateFormats.eeeDdMmmKey, new DateFormatSpec(DateFormats.eeeDdMmmPattern, DateFormats.eeeDdMmmAltPattern, DateFormats.eeeDdMmmKey));
		DateFormats.formatsByKey.put(DateFormats.eeeDdMmKey, new DateFormatSpec(DateFormats.eeeDdMmPattern, DateFormats.eeeDdMmAltPattern, DateFormats.eeeDdMmKey));
		DateFormats.formatsByKey.put(DateFormats.eeeDdKey, new DateFormatSpec(DateFormats.eeeDdPattern, DateFormats.eeeDdPattern, DateFormats.eeeDdKey));
		DateFormats.formatsByKey.put(DateFormats.ddMmYyyyKey, new DateFormatSpec(DateFormats.ddMmYyyyPattern, DateFormats.ddMmYyyyAltPattern, DateFormats.ddMmYyyyKey));
		DateFormats.formatsByKey.put(DateFormats.yyyyMmDdKey, new DateFormatSpec(DateFormats.yyyyMmDdPattern, DateFormats.yyyyMmDdPattern, DateFormats.yyyyMmDdKey));
	}
	
	// Rebuilds the separator-dependent patterns after the separator setting changed.
	static void refreshFormats()
	{
		final boolean debug = DebugFlags.enabled;
		// Re-reads the separator, then rebuilds only the eight map entries whose patterns contain
		// it. Each public pattern field is reassigned as well, so direct readers also see the new
		// separator.
		DateFormats.separator = Settings.dateSeparator().getValue();
		DateFormats.ddMmYyHhMmPattern = DateFormats.encodedPatterns[8] + DateFormats.separator + DateFormats.encodedPatterns[9] + DateFormats.separator + DateFormats.encodedPatterns[6];
		DateFormats.ddMmYyHhMmAltPattern = DateFormats.encodedPatterns[9] + DateFormats.separator + DateFormats.encodedPatterns[8] + DateFormats.separator + DateFormats.encodedPatterns[6];
		// A new spec replaces the old one under the same key. Specs already handed out keep their
		// old patterns.
		DateFormats.formatsByKey.put(DateFormats.ddMmYyHhMmKey, new DateFormatSpec(DateFormats.ddMmYyHhMmPattern, DateFormats.ddMmYyHhMmAltPattern, DateFormats.ddMmYyHhMmKey));
		DateFormats.ddMmYyPattern = DateFormats.encodedPatterns[8] + DateFormats.separator + DateFormats.encodedPatterns[9] + DateFormats.separator + DateFormats.encodedPatterns[3];
		DateFormats.ddMmYyAltPattern = DateFormats.encodedPatterns[9] + DateFormats.separator + DateFormats.encodedPatterns[8] + DateFormats.separator + DateFormats.encodedPatterns[3];
		DateFormats.formatsByKey.put(DateFormats.ddMmYyKey, new DateFormatSpec(DateFormats.ddMmYyPattern, DateFormats.ddMmYyAltPattern, DateFormats.ddMmYyKey));
		DateFormats.eeeDdMmYyHhMmPattern = DateFormats.encodedPatterns[7] + DateFormats.separator + DateFormats.encodedPatterns[9] + DateFormats.separator + DateFormats.encodedPatterns[6];
		DateFormats.eeeDdMmYyHhMmAltPattern = DateFormats.encodedPatterns[5] + DateFormats.separator + DateFormats.encodedPatterns[8] + DateFormats.separator + DateFormats.encodedPatterns[6];
		DateFormats.formatsByKey.put(DateFormats.eeeDdMmYyHhMmKey, new DateFormatSpec(DateFormats.eeeDdMmYyHhMmPattern, DateFormats.eeeDdMmYyHhMmAltPattern, DateFormats.eeeDdMmYyHhMmKey));
		DateFormats.eeeDdMmYyPattern = DateFormats.encodedPatterns[7] + DateFormats.separator + DateFormats.encodedPatterns[9] + DateFormats.separator + DateFormats.encodedPatterns[3];
		DateFormats.eeeDdMmYyAltPattern = DateFormats.encodedPatterns[5] + DateFormats.separator + DateFormats.encodedPatterns[8] + DateFormats.separator + DateFormats.encodedPatterns[3];
		DateFormats.formatsByKey.put(DateFormats.eeeDdMmYyKey, new DateFormatSpec(DateFormats.eeeDdMmYyPattern, DateFormats.eeeDdMmYyAltPattern, DateFormats.eeeDdMmYyKey));
		DateFormats.ddMmPattern = DateFormats.encodedPatterns[8] + DateFormats.separator + DateFormats.encodedPatterns[9];
		DateFormats.ddMmAltPattern = DateFormats.encodedPatterns[9] + DateFormats.separator + DateFormats.encodedPatterns[8];
		DateFormats.formatsByKey.put(DateFormats.ddMmKey, new DateFormatSpec(DateFormats.ddMmPattern, DateFormats.ddMmAltPattern, DateFormats.ddMmKey));
		DateFormats.eeeDdMmPattern = DateFormats.encodedPatterns[7] + DateFormats.separator + DateFormats.encodedPatterns[9];
		DateFormats.eeeDdMmAltPattern = DateFormats.encodedPatterns[5] + DateFormats.separator + DateFormats.encodedPatterns[8];
		DateFormats.formatsByKey.put(DateFormats.eeeDdMmKey, new DateFormatSpec(DateFormats.eeeDdMmPattern, DateFormats.eeeDdMmAltPattern, DateFormats.eeeDdMmKey));
		DateFormats.ddMmYyyyPattern = DateFormats.encodedPatterns[8] + DateFormats.separator + DateFormats.encodedPatterns[9] + DateFormats.separator + DateFormats.encodedPatterns[4];
		DateFormats.ddMmYyyyAltPattern = DateFormats.encodedPatterns[9] + DateFormats.separator + DateFormats.encodedPatterns[8] + DateFormats.separator + DateFormats.encodedPatterns[4];
		DateFormats.formatsByKey.put(DateFormats.ddMmYyyyKey, new DateFormatSpec(DateFormats.ddMmYyyyPattern, DateFormats.ddMmYyyyAltPattern, DateFormats.ddMmYyyyKey));
		DateFormats.yyyyMmDdPattern = DateFormats.encodedPatterns[4] + DateFormats.separator + DateFormats.encodedPatterns[9] + DateFormats.separator + DateFormats.encodedPatterns[8];
		// yyyyMmDd has no alternate, so its single pattern is stored twice.
		DateFormats.formatsByKey.put(DateFormats.yyyyMmDdKey, new DateFormatSpec(DateFormats.yyyyMmDdPattern, DateFormats.yyyyMmDdPattern, DateFormats.yyyyMmDdKey));
		if (SPVFrame.state != 0)
		{
			DebugFlags.enabled = !debug;
		}
	}
	
	/**
	 * Looks up the spec for key and asks it for the pattern matching orderId.
	 */
	static String patternFor(final int key, final String orderId)
	{
		final DateFormatSpec dateFormatSpec = DateFormats.formatsByKey.get(key);
		// For an unknown key, the result is the current ddMmYyPattern field. It ignores orderId,
		// so the main pattern is returned even when the alternate would be chosen for that order.
		return (null != dateFormatSpec) ? dateFormatSpec.getPattern(orderId) : DateFormats.ddMmYyPattern;
	}
	
	/**
	 * Formats one date with every registered spec under the given order id.
	 */
	static Vector<String> formatAll(final Date date, final String orderId)
	{
		boolean debug = DebugFlags.enabled;
		// Runs first so the output uses the current separator setting rather than the one in place
		// at class load.
		refreshFormats();
		final Vector<String> vector = new Vector<String>();
		// One string per map entry, in HashMap order. Callers cannot rely on a position meaning a
		// particular format.
		for (final DateFormatSpec dateFormatSpec : DateFormats.formatsByKey.values())
		{
			if (debug)
			{
				return vector;
			}
			vector.add(formatWith(date, dateFormatSpec, orderId));
			if (debug)
			{
				break;
			}
		}
		return vector;
	}
	
	/**
	 * A fresh SimpleDateFormat per call, so no formatter instance is shared between callers. An
	 * invalid pattern makes its constructor throw IllegalArgumentException.
	 */
	private static String formatWith(final Date date, final DateFormatSpec dateFormatSpec, final String orderId)
	{
		return new SimpleDateFormat(dateFormatSpec.getPattern(orderId)).format(date);
	}
	
	/**
	 * Maps the pattern stored in Settings back to a format key.
	 */
	static int currentFormatKey()
	{
		boolean debug = DebugFlags.enabled;
		final String pattern = Settings.datePattern().getValue();
		for (final DateFormatSpec dateFormatSpec : DateFormats.formatsByKey.values())
		{
			// Each spec is tried with the three order ids, pieces 0, 1 and 2.
			final boolean matchesFirst = pattern.equals(dateFormatSpec.getPattern(DateFormats.encodedPatterns[0]));
			if (debug)
			{
				return matchesFirst ? 1 : 0;
			}
			// The first spec whose pattern under any of the three order ids equals the setting
			// wins. If two specs can produce the same string, the key returned depends on hash
			// order.
			if (matchesFirst || pattern.equals(dateFormatSpec.getPattern(DateFormats.encodedPatterns[1])) || pattern.equals(dateFormatSpec.getPattern(DateFormats.encodedPatterns[2])))
			{
				return dateFormatSpec.getKey();
			}
			if (debug)
			{
				break;
			}
		}
		// No spec produced the stored pattern under any order id, for example a pattern typed in
		// by hand.
		return -1;
	}
	
	/**
	 * Never null-checks the lookup. This holds because defaultKey's entry is put at class load and
	 * refreshFormats only replaces it.
	 */
	static String defaultPattern(final String orderId)
	{
		return DateFormats.formatsByKey.get(DateFormats.defaultKey).getPattern(orderId);
	}
	
	/**
	 * Uses the raw pattern from Settings directly and bypasses the table and the order id.
	 */
	public static String formatCurrent(final Date date)
	{
		return new SimpleDateFormat(Settings.datePattern().getValue()).format(date);
	}
	
	/**
	 * The order id comes from the dateFormatChoice setting. Nothing here calls refreshFormats, so
	 * the separator is whichever one was last built into the table.
	 */
	public static String formatShortDate(final Date date)
	{
		final String orderId = Settings.dateFormatChoice().getValue();
		return new SimpleDateFormat(patternFor(DateFormats.ddMmYyKey, orderId)).format(date);
	}
	
	/**
	 * Same lookup as formatShortDate, but for the day and month form.
	 */
	public static String formatDayMonth(final Date date)
	{
		final String orderId = Settings.dateFormatChoice().getValue();
		return new SimpleDateFormat(patternFor(DateFormats.ddMmKey, orderId)).format(date);
	}
	
	/**
	 * Returns a new instance on each call, owned by the caller. Later setting changes do not reach
	 * an instance already returned.
	 */
	public static SimpleDateFormat shortDateFormat()
	{
		final String orderId = Settings.dateFormatChoice().getValue();
		return new SimpleDateFormat(patternFor(DateFormats.ddMmYyKey, orderId));
	}
	
	/**
	 * Equivalent to formatShortDate: both use the ddMmYy entry and the current order choice.
	 */
	public static String formatWithShortFormat(final Date date)
	{
		return shortDateFormat().format(date);
	}
	
	/**
	 * Compares orderId with the order-id pieces 1 and 2. Any other value, including piece 0, falls
	 * through to YMD. A null orderId throws NullPointerException at the first equals call.
	 */
	public static DateOrder dateOrder(final String orderId)
	{
		if (orderId.equals(DateFormats.encodedPatterns[1]))
		{
			return DateOrder.DMY;
		}
		if (orderId.equals(DateFormats.encodedPatterns[2]))
		{
			return DateOrder.MDY;
		}
		return DateOrder.YMD;
	}
	
	// First stage of decoding an obfuscated string literal.
	private static char[] decodeChars(final String s)
	{
		// toCharArray returns a new array, so the in-place change below does not alter the string
		// passed in.
		final char[] value = s.toCharArray();
		// Only a one-character input is changed: its single character is XORed with 0x5A. Empty
		// and longer inputs come back unchanged.
		if (value.length < 2)
		{
			if (value.length != 0)
			{
				value[0] = (char) (value[0] ^ '\u005a');
			}
		}
		return value;
	}
	
	// Second stage: XORs every character with a key cycling over five values.
	private static String decodeString(final char[] array)
	{
		// Works in place on the given array. Each character is XORed with one of five keys chosen
		// by its position modulo 5. For example, index 7 gives 7 % 5 = 2 and key 14, and index 9
		// falls to the default case with key 90.
		final int length = array.length;
		int index = 0;
		while (index < length)
		{
			final char c = array[index];
			int key;
			switch (index % 5)
			{
				case 0:
				{
					key = 83;
					break;
				}
				case 1:
				{
					key = 44;
					break;
				}
				case 2:
				{
					key = 14;
					break;
				}
				case 3:
				{
					key = 61;
					break;
				}
				default:
				{
					key = 90;
					break;
				}
			}
			array[index] = (char) (c ^ key);
			++index;
		}
		// Interning makes equal results share one String instance.
		return new String(array).intern();
	}
}
