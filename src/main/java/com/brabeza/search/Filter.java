package com.brabeza.search;

/**
 * A filter applied to the document.
 */
public interface Filter {
}
