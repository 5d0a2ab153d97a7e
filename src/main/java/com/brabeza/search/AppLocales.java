/*
 * Names the locales the program supports as constants: Latin-script languages, then other scripts,
 * each with its country variants.
 */
package com.brabeza.search;

import java.util.Locale;

/**
 * The locales the program has texts, folders and fonts for.
 */
public class AppLocales {
	/**
	 * Apart from Russian, each constant is one of Locale's predefined locales.
	 */
	public static final Locale BASE_LANGUAGE = Locale.ENGLISH;
	public static final Locale FIRST_LANGUAGE = Locale.FRENCH;
	public static final Locale FIRST_LANGUAGE_COUNTRY = Locale.FRANCE;
	public static final Locale FIRST_LANGUAGE_ALT_COUNTRY = Locale.CANADA_FRENCH;
	public static final Locale SECOND_LANGUAGE = Locale.GERMAN;
	public static final Locale SECOND_LANGUAGE_COUNTRY = Locale.GERMANY;
	public static final Locale THIRD_LANGUAGE = Locale.ITALIAN;
	public static final Locale FIRST_SCRIPT = Locale.JAPANESE;
	public static final Locale FIRST_SCRIPT_COUNTRY = Locale.JAPAN;
	public static final Locale SECOND_SCRIPT = Locale.CHINESE;
	/**
	 * These predefined constants are zh_CN and zh_TW.
	 */
	public static final Locale SECOND_SCRIPT_COUNTRY = Locale.SIMPLIFIED_CHINESE;
	public static final Locale SECOND_SCRIPT_ALT_COUNTRY = Locale.TRADITIONAL_CHINESE;
	public static final Locale THIRD_SCRIPT = Locale.KOREAN;
	public static final Locale THIRD_SCRIPT_COUNTRY = Locale.KOREA;
	/**
	 * Locale has no predefined Russian constant, so both Russian locales are built from their ISO
	 * codes. The country form is also the locale that legacyLocale names.
	 */
	public static final Locale FOURTH_SCRIPT = new Locale("ru");
	public static final Locale FOURTH_SCRIPT_COUNTRY = new Locale("ru", "RU");
	/** locale whose bundle text is read again in another charset */
	public static final Locale legacyLocale = FOURTH_SCRIPT_COUNTRY;
}
