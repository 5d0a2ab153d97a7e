package com.brabeza.search;

/**
 * Data whose lines stand at indentation levels.
 */
public interface DataSource {
	int getLevelCount();
}
