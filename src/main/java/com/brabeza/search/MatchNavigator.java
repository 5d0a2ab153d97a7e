/*
 * Holds a list of SearchMatch objects and the index of the current one, and moves that index
 * forward, backward, to a given index or to the match covering a text position. After each move
 * highlightCurrent clears every MatchPainter highlight from the pane and draws one over the
 * current match, so one match is marked at a time. matches must be set through the second
 * constructor before any navigation call.
 */
package com.brabeza.search;

import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Highlighter;

public class MatchNavigator
{
    /**
     * Raw list whose elements are cast to SearchMatch; stays null with the no-argument
     * constructor.
     */
    private Vector matches = null;
    private int current = 0;

    private final static String[] encodedStrings = {
        decodeString("".toCharArray()),
        decodeString("".toCharArray())
    };

    public MatchNavigator()
    {

    }

    public MatchNavigator(Vector matches)
    {
        this.matches = matches;
    }

    public Vector getMatches()
    {
        return matches;
    }

    public int getCurrent()
    {
        return current;
    }

    public void selectMatch(JEditorPane textPane, int index)
    {
        // Checked before current changes, so a too-large index leaves the previous selection in
        // place.
        if (index >= matches.size())
            throw new IllegalArgumentException(encodedStrings[1]);
        current = index;
        highlightCurrent(textPane);
    }

    public void next(JEditorPane textPane)
    {
        if (matches.isEmpty())
            return;
        // Wraps around: with 3 matches and current at 2 the next index is 0, and previous below
        // turns 0 into 2.
        current = (current == matches.size() - 1) ? 0 : current + 1;
        highlightCurrent(textPane);
    }

    public void previous(JEditorPane textPane)
    {
        if (matches.isEmpty())
            return;
        current = (current == 0) ? matches.size() - 1 : current - 1;
        highlightCurrent(textPane);
    }

    public void selectMatchAt(Session session, int at)
    {
        // search for index of SearchMatch containing position 'at'
        int newCurrent = -1;
        for (int i = 0; i < matches.size(); i++)
        {
            SearchMatch match = (SearchMatch) matches.get(i);
            // Both ends are inclusive, so a position equal to end() still selects that match, and
            // the first hit in list order wins; if none contains the position, current and the
            // highlight stay unchanged.
            if (match.start() <= at && match.end() >= at)
            {
                newCurrent = i;
                break;
            }
        }
        // if found then select it right away
        if (newCurrent >= 0)
        {
            current = newCurrent;
            highlightCurrent(session);
        }
    }

    public void highlightCurrent(JEditorPane textPane)
    {
        MatchHighlighter highlighter = (MatchHighlighter) textPane.getHighlighter();
        for (Highlighter.Highlight highlight : highlighter.getHighlights())
            if (highlight.getPainter() instanceof MatchPainter)
                highlighter.removeHighlight(highlight);
        SearchMatch match = (SearchMatch) matches.get(current);
        try
        {
            int start = match.start();
            // The highlighted length comes from the match text, not from end() minus start().
            highlighter.highlight(start, start + match.text().length());
        }
        catch (BadLocationException e)
        {
            // A bad offset is reported in a message box instead of propagating, after the old
            // highlights are already gone.
            MessageBox.show(encodedStrings[0] + e.getMessage());
        }
    }

    private static String decodeString(char[] value)
    {
        int i = 0;
        while (i < value.length)
        {
            switch (i % 5)
            {
            case 0:
                // Each character is XOR-ed in place with one of five keys cycling by position, so
                // the passed array is altered.
                value[i++] ^= 0x0D;
                break;
            case 1:
                value[i++] ^= 0x4D;
                break;
            case 2:
                value[i++] ^= 0x2A;
                break;
            case 3:
                value[i++] ^= 0x6A;
                break;
            default:
                value[i++] ^= 0x54;
            }
        }
        return new String(value).intern();
    }
}
