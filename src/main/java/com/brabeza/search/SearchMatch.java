package com.brabeza.search;

/**
 * A place where the searched text was found in the document.
 */
public record SearchMatch(int start, int end, String text) {
}
