/*
 * Swing file-chooser filter that shows directories and the files whose name ends with one
 * extension.
 */
package com.brabeza.search;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for the files with one extension.
 */
public class ExtensionFileFilter extends FileFilter {
	private final String extension;
	private final String description;

	public ExtensionFileFilter(String extension, String description) {
		this.extension = extension;
		this.description = description;
	}

	public boolean hasExtension(String fileName) {
		// Only the name is lowercased, so the extension must be given in lower case; ".txt" then
		// matches "Notes.TXT".
		return fileName.toLowerCase().endsWith(extension);
	}

	public String getExtension() {
		return extension;
	}

	@Override
	public boolean accept(File f) {
		// Directories pass so the user can still move between folders.
		return f.isDirectory() || hasExtension(f.getName());
	}

	@Override
	public String getDescription() {
		return description;
	}
}
