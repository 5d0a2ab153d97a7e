/*
 * Checks that the header renderer shows a null value as empty text and keeps the height it was
 * built with.
 */
package com.brabeza.search;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class HeaderCellRendererTest {
	@Test
	void keepsItsHeightAndShowsNullAsEmptyText() {
		// The renderer gets a null owner and height 37; its preferred height must still be 37
		// after rendering.
		HeaderCellRenderer renderer = new HeaderCellRenderer(null, 37);
		renderer.getTableCellRendererComponent(new JTable(), null, false, false, -1, 0);
		assertEquals("", renderer.getText());
		assertEquals(37, renderer.getPreferredSize().height);
	}
}
