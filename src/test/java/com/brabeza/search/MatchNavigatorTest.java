/*
 * Tests that MatchNavigator steps through three fixed "one" matches, wrapping at both ends and
 * keeping exactly one match highlight on the current match. It also checks that an out-of-range
 * index is refused, that an empty match list changes nothing, and that a match is picked from a
 * clicked offset; each test gets a fresh file and session.
 */
package com.brabeza.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MatchNavigatorTest {
	@TempDir
	Path dir;

	private Session session;
	private MatchNavigator navigator;

	@BeforeEach
	void openDocument() throws Exception {
		Path file = dir.resolve("doc.txt");
		Files.writeString(file, "one two one\nthree one");
		session = new Session(file.toString());
		// The offsets fit the text: "one" at 0-3 and 8-11, then, past the newline at 11 and "three
		// " at 12-18, at 18-21.
		navigator = new MatchNavigator(new Vector<SearchMatch>(Arrays.asList(new SearchMatch(0, 3, "one"),
				new SearchMatch(8, 11, "one"), new SearchMatch(18, 21, "one"))));
	}

	/**
	 * Keeps only highlights painted by MatchPainter, as "start-end" strings, so other highlights
	 * in the session never affect the assertions.
	 */
	private List<String> matchHighlights() {
		return Arrays.stream(session.getHighlighter().getHighlights())
				.filter(h -> h.getPainter() instanceof MatchPainter)
				.map(h -> h.getStartOffset() + "-" + h.getEndOffset()).collect(Collectors.toList());
	}

	@Test
	void nextAndPreviousWrapAndLeaveOneHighlightOnTheCurrentMatch() {
		navigator.selectMatch(session, 0);
		// From index 0, previous wraps round to the last match, index 2.
		navigator.previous(session);
		assertEquals(2, navigator.getCurrent());
		assertEquals(List.of("18-21"), matchHighlights());
		navigator.next(session);
		assertEquals(0, navigator.getCurrent());
		assertEquals(List.of("0-3"), matchHighlights());
		navigator.next(session);
		assertEquals(List.of("8-11"), matchHighlights());
	}

	@Test
	void selectingPastTheLastMatchIsRefused() {
		// Index 3 is one past the last of the three matches.
		assertThrows(IllegalArgumentException.class, () -> navigator.selectMatch(session, 3));
	}

	@Test
	void steppingThroughASearchThatFoundNothingLeavesTheDocumentAsItIs() {
		MatchNavigator empty = new MatchNavigator(new Vector<SearchMatch>());
		empty.next(session);
		empty.previous(session);
		assertEquals(List.of(), matchHighlights());
	}

	@Test
	void aClickSelectsTheMatchThatHoldsItAndKeepsTheCurrentOneElsewhere() {
		navigator.selectMatch(session, 0);
		navigator.selectMatchAt(session, 9);
		assertEquals(1, navigator.getCurrent());
		// Offset 5 lies inside "two" (4-7), which no match holds, so the current match stays at 1.
		navigator.selectMatchAt(session, 5);
		assertEquals(1, navigator.getCurrent());
		assertEquals(List.of("8-11"), matchHighlights());
	}
}
