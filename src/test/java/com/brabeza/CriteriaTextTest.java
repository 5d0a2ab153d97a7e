/*
 * Round-trip tests. Criteria written as text by AppSettings.toText must parse back through
 * CriteriaParser into equal criteria. Resource groups from the settings must expand into one
 * criterion for each member.
 */
package com.brabeza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class CriteriaTextTest {
	/**
	 * The arguments alternate key and value, so settings("a", "1") sets property a to 1.
	 */
	private static AppSettings settings(String... pairs) {
		Properties properties = new Properties();
		for (int i = 0; i < pairs.length; i += 2)
			properties.setProperty(pairs[i], pairs[i + 1]);
		return new AppSettings(properties);
	}

	@Test
	void aDateRangeIsWrittenInTheDocumentsFormatAndReadBack() {
		AppSettings settings = settings("dateFormatFirst", "DATE_FORMAT_DIFFICULT", "dateSeparator", ".");
		// GregorianCalendar months start at 0, so 11 is December; the expected text puts the month
		// first and uses the . separator, giving 12.01.2026.
		LinkedList<Criterion> range = RangeCriteria.create(new GregorianCalendar(2026, 11, 1).getTime(),
				new GregorianCalendar(2026, 11, 31, 23, 59, 59).getTime());
		String text = settings.toText(range);
		assertEquals("IN_RANGE(12.01.2026 00:00:00, 12.31.2026 23:59:59)", text);
		assertEquals(range, CriteriaParser.parse(text));
	}

	@Test
	void bareWordsDisabledCriteriaAndOtherFieldsReadBack() {
		AppSettings settings = settings();
		LinkedList<Criterion> criteria = new LinkedList<Criterion>();
		// With false as the last argument the criterion is written with a leading !, and field 0
		// with EQUALS is written as a bare word, as the expected text shows.
		criteria.add(new Criterion(0, Condition.EQUALS, "Open", null, true));
		criteria.add(new Criterion(3, Condition.EQUALS, "2", null, false));
		criteria.addAll(TodayCriteria.create());
		String text = settings.toText(criteria);
		assertEquals("Open; !3:EQUALS(2); TODAY()", text);
		assertEquals(criteria, CriteriaParser.parse(text));
		// A bare word that matches a function's name parses as plain text for field 0, not as a
		// range.
		assertEquals(new Criterion(0, Condition.EQUALS, "IN_RANGE", null, true), CriteriaParser.parse("IN_RANGE").get(0));
	}

	@Test
	void aGroupGivesOneCriterionForEachOfItsResources() {
		// Each resource is written name:group; Dee has no group, so it is left out of both the
		// group list and the Team A criteria.
		AppSettings settings = settings("resources", "Ann:Team A, Bob:Team B, Cy:Team A, Dee");
		LinkedList<Criterion> criteria = ResourceCriteriaParser.parse("Team A", settings);
		assertEquals("Ann; Cy", settings.toText(criteria));
		assertEquals("[Team A, Team B]", settings.getResourceGroups().toString());
		// A group that no resource names yields an empty list.
		assertTrue(ResourceCriteriaParser.parse("Team C", settings).isEmpty());
	}
}
