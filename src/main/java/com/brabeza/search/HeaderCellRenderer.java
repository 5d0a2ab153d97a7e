/*
 * Renders table header cells with the colours and font of the table's own header, a border taken
 * from UIManager, and a fixed height set at construction. The one instance is returned for every
 * cell, so each call resets its text, colours and border before returning itself.
 */
package com.brabeza.search;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

class HeaderCellRenderer extends DefaultTableCellRenderer
{
    final int height;
    final SPVFrame frame;
    private final static String borderKey;

    /**
     * The UIManager border key is built once at class load by XOR-ing each character with one of
     * five constants picked by its position modulo 5, then interned.
     */
    static
    {
        char[] buffer = "".toCharArray();
        int i = 0;
        while (i < buffer.length)
        {
            switch (i % 5)
            {
            case 0:
                buffer[i++] ^= 0x2E;
                break;
            case 1:
                buffer[i++] ^= 0x39;
                break;
            case 2:
                buffer[i++] ^= 0x7E;
                break;
            case 3:
                buffer[i++] ^= 0x1E;
                break;
            default:
                buffer[i++] ^= 0x41;
            }
        }
        borderKey = new String(buffer).intern();
    }

    HeaderCellRenderer(SPVFrame frame, int height)
    {
        this.frame = frame;
        this.height = height;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
                   boolean isSelected, boolean hasFocus, int row, int column)
    {
        // With no table or no header the colours and font from the previous call stay; a null
        // value shows as empty text.
        if (null != table)
        {
            JTableHeader header = table.getTableHeader();
            if (header != null)
            {
                setForeground(header.getForeground());
                setBackground(header.getBackground());
                setFont(header.getFont());
            }
        }
        setText((value == null) ? "" : value.toString());
        setBorder(UIManager.getBorder(borderKey));
        return this;
    }

    @Override
    public Dimension getPreferredSize()
    {
        // Keeps the computed width but replaces the height, e.g. a natural 80x16 becomes 80x24
        // when height is 24.
        Dimension desiredSize = super.getPreferredSize();
        return new Dimension(desiredSize.width, height);
    }
}
