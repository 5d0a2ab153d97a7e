/*
 * Keeps the open document as a Session in one shared instance; only this package can replace it.
 */
package com.brabeza.search;

/**
 * Holds the open document.
 */
public class AppContext {
	private static final AppContext instance = new AppContext();
	/**
	 * Null until a document is set.
	 */
	private Session document = null;

	public static AppContext getInstance() {
		return instance;
	}

	public Session getDocument() {
		return document;
	}

	void setDocument(Session document) {
		this.document = document;
	}
}
