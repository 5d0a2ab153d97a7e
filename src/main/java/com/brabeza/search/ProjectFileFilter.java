package com.brabeza.search;

/**
 * File chooser filter for the documents the program opens: plain text.
 */
public class ProjectFileFilter extends ExtensionFileFilter {
	public ProjectFileFilter() {
		super(".txt", "Text documents (*.txt)");
	}
}
