package com.brabeza.search;

import java.awt.geom.Rectangle2D;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.JTextComponent;

/**
 * Highlighter of the document that marks a search match and scrolls it into view.
 */
public class MatchHighlighter extends DefaultHighlighter {
	private final MatchPainter painter = new MatchPainter();
	private JTextComponent component;

	@Override
	public void install(JTextComponent c) {
		super.install(c);
		component = c;
	}

	public void highlight(int start, int end) throws BadLocationException {
		addHighlight(start, end, painter);
		Rectangle2D area = component.modelToView2D(start);
		if (area != null)
			component.scrollRectToVisible(area.getBounds());
	}
}
