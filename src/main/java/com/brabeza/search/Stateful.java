package com.brabeza.search;

import com.brabeza.AppSettings;

/**
 * A part that takes its state from the open document's settings.
 */
public interface Stateful {
	void loadState(AppSettings state);
}
