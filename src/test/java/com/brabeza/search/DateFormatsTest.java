/*
 * Checks that refreshing the date formats after a separator change rebuilds every separator-based
 * pattern with the new separator.
 */
package com.brabeza.search;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DateFormatsTest {
	@AfterEach
	void restoreSeparator() {
		Settings.dateSeparator().reset();
		DateFormats.refreshFormats();
	}

	@Test
	void refreshPutsTheNewSeparatorIntoEveryPatternBuiltWithOne() {
		// Refreshing first with / and then with - checks that an earlier separator is replaced,
		// not just the default one.
		Settings.dateSeparator().setValue("/");
		DateFormats.refreshFormats();
		Settings.dateSeparator().setValue("-");
		DateFormats.refreshFormats();
		int[] keys = { DateFormats.ddMmYyHhMmKey, DateFormats.ddMmYyKey, DateFormats.eeeDdMmYyHhMmKey,
				DateFormats.eeeDdMmYyKey, DateFormats.ddMmKey, DateFormats.eeeDdMmKey, DateFormats.ddMmYyyyKey,
				DateFormats.yyyyMmDdKey };
		for (int key : keys) {
			String pattern = DateFormats.patternFor(key, "");
			assertTrue(pattern.contains("-"), "key " + key);
			assertFalse(pattern.contains("/"), "key " + key);
		}
	}
}
