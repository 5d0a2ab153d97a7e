package com.brabeza.search;

import java.awt.Color;

import javax.swing.text.DefaultHighlighter;

/**
 * Paints the current search match.
 */
public class MatchPainter extends DefaultHighlighter.DefaultHighlightPainter {
	public MatchPainter() {
		super(Color.yellow);
	}
}
