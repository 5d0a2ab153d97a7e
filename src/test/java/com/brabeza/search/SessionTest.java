/*
 * Tests Session on temporary files: saving committed edits under a new path, failing on a
 * directory, and counting indentation levels.
 */
package com.brabeza.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.brabeza.SpvException;

class SessionTest {
	@TempDir
	Path dir;

	@Test
	void saveAsWritesTheCommittedEditsAndReportsAFileItCannotWrite() throws Exception {
		Path file = dir.resolve("doc.txt");
		Files.writeString(file, "old");
		Session session = new Session(file.toString());
		AppContext.getInstance().setDocument(session);
		session.setText("new text");
		// The session was made the app's document first; the test expects the committed text to be
		// saved.
		SPVFrame.commitEdits();
		Path copy = dir.resolve("copy.txt");
		session.saveAs(copy.toString());
		assertEquals("new text", Files.readString(copy));
		assertEquals(copy.toString(), session.getPath());
		// A directory path cannot be written as a file, so saveAs throws SpvException.
		assertThrows(SpvException.class, () -> session.saveAs(dir.toString()));
	}

	@Test
	void levelCountIsTheDeepestIndentation() throws Exception {
		Path file = dir.resolve("levels.txt");
		Files.writeString(file, "top\n\tone\n        two\n   \t\t\t\n");
		// Expects 2 although a blank line holds three tabs and another line starts with eight
		// spaces.
		assertEquals(2, new Session(file.toString()).getLevelCount());
	}
}
