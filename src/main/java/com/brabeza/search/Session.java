package com.brabeza.search;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JEditorPane;

import com.brabeza.SpvException;

/**
 * The open document: a text file shown for editing. Its data is the text last committed from the editor.
 */
public class Session extends JEditorPane implements DataSource {
	private String path;
	private String data;

	public Session(String path) throws SpvException {
		setHighlighter(new MatchHighlighter());
		try {
			data = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new SpvException("Cannot read " + path, e);
		}
		setText(data);
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public String getData() {
		return data;
	}

	/**
	 * Takes the editor's text into the document's data.
	 */
	void commit() {
		data = getText();
	}

	/**
	 * Writes the data to a file, which becomes the document's file.
	 * @param newPath file to write
	 * @throws SpvException when the file cannot be written
	 */
	public void saveAs(String newPath) throws SpvException {
		try {
			Files.write(Paths.get(newPath), data.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new SpvException("Cannot write " + newPath, e);
		}
		path = newPath;
	}

	/**
	 * @return true when the open document's file cannot be written
	 */
	public static boolean isReadOnly() {
		Session document = AppContext.getInstance().getDocument();
		return document != null && !new File(document.path).canWrite();
	}

	/**
	 * Returns the deepest indentation level of the data's lines; a tab or four spaces make one level.
	 * @return deepest level, 0 when no line is indented
	 */
	public int getLevelCount() {
		int deepest = 0;
		for (String line : data.split("\n")) {
			if (line.trim().isEmpty())
				continue;
			int width = 0;
			for (int i = 0; i < line.length() && (line.charAt(i) == ' ' || line.charAt(i) == '\t'); i++)
				width += (line.charAt(i) == '\t') ? 4 : 1;
			deepest = Math.max(deepest, width / 4);
		}
		return deepest;
	}
}
