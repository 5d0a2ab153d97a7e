/*
 * Static helpers for user-facing text: localize reads keys from one resource bundle, and
 * booleanText, isAffirmative and describeCount build their strings on top of it. Lookup keys, the
 * bundle name and other constants sit in encodedStrings, decoded once at class load; the static
 * block then fills dateSeparators and reads fileSeparator from a system property. A missing bundle
 * or key ends the program through localize.
 */
package com.brabeza.search;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;

public class Messages
{
    public static Vector<String> dateSeparators;
    public static final String fileSeparator;
    public static boolean flag;

    /**
     * Entries pass through toXorChars and then decodeString; they are referenced by index below,
     * so their order matters.
     */
    private static final String[] encodedStrings = {
        decodeString(toXorChars("")), decodeString(toXorChars("")),
        decodeString(toXorChars("")), decodeString(toXorChars("")),
        decodeString(toXorChars("")), decodeString(toXorChars("")),
        decodeString(toXorChars("")), decodeString(toXorChars("")),
        decodeString(toXorChars("")), decodeString(toXorChars("")),
        decodeString(toXorChars("")), decodeString(toXorChars(""))
    };

    static
    {
        dateSeparators = new Vector<String>();
        dateSeparators.add("");
        dateSeparators.add("");
        dateSeparators.add("");
        fileSeparator = System.getProperty(decodeString(toXorChars("")));
    }

    public static String booleanText(Boolean value)
    {
        return value ? localize(encodedStrings[5]) : localize(encodedStrings[6]);
    }

    public static boolean isAffirmative(String text)
    {
        String lower = text.toLowerCase();
        // Case-insensitive match against the localized text of entry 5 and against entry 4 used as
        // is, without localization; text must be non-null.
        return lower.equals(localize(encodedStrings[5]).toLowerCase()) || lower.equals(encodedStrings[4].toLowerCase());
    }

    public static String localize(String key)
    {
        // load bundle for current locale
        try
        {
            ResourceBundle bundle = ResourceBundle.getBundle(encodedStrings[11]);
            String value = bundle.getString(key);
            if (null == value)
                return "";
            Locale currentLocale = bundle.getLocale();
            // for the legacy locale the loaded text is re-decoded with a specific charset
            if (currentLocale.equals(AppLocales.legacyLocale))
            try
            {
                // For the legacy locale each char is turned back into one byte with ISO-8859-1 and
                // the bytes are re-read with the charset named by entry 8; if that charset is
                // unsupported a message is shown and the text is returned unchanged.
                value = new String(value.getBytes(StandardCharsets.ISO_8859_1), encodedStrings[8]);
            }
            catch (UnsupportedEncodingException e)
            {
                MessageBox.show(encodedStrings[10] + currentLocale.getLanguage());
            }
            return value;

        }
        catch (MissingResourceException mre)
        {
            JOptionPane.showMessageDialog(null, encodedStrings[7] + mre.getMessage(), encodedStrings[9], JOptionPane.ERROR_MESSAGE);
            // The program exits after the dialog; the return below only satisfies the compiler.
            System.exit(0);
            return "";
        }
    }

    public static int indexOf(String[] values, String value)
    {
        // A null array or value gives -1; otherwise the first equal element wins, e.g. "b" in {a,
        // b, b} gives 1.
        if ((null == values) || (null == value))
            return -1;
        for (int i = 0; i < values.length; i++)
            if (values[i].equals(value))
                return i;
        return -1;
    }

    public static String describeCount(int type, int count)
    {
        String sub;
        switch (type)
        {
        case 1:
            sub = localize(encodedStrings[3]);
            break;
        case 2:
            sub = localize(encodedStrings[1]);
            break;
        case 3:
            sub = localize(encodedStrings[0]);
            break;
        default:
            sub = localize(encodedStrings[2]);
        }
        // Label, a space, then the count: type 2 with count 5 gives the entry-1 label followed by
        // " 5"; any type outside 1 to 3 uses entry 2.
        return sub + " " + Integer.toString(count);
    }

    private static char[] toXorChars(String value)
    {
        char[] buffer = value.toCharArray();
        // a single character gets an extra XOR key
        if (buffer.length == 1)
            buffer[0] ^= 0x4A;
        return buffer;
    }

    private static String decodeString(char[] value)
    {
        int i = 0;
        while (i < value.length)
        {
            switch (i % 5)
            {
            case 0:
                // Each character is XOR-ed in place with this class's five keys, cycling by
                // position.
                value[i++] ^= 0x1F;
                break;
            case 1:
                value[i++] ^= 0x4E;
                break;
            case 2:
                value[i++] ^= 0x0D;
                break;
            case 3:
                value[i++] ^= 0x3D;
                break;
            default:
                value[i++] ^= 0x4A;
            }
        }
        return new String(value).intern();
    }
}
