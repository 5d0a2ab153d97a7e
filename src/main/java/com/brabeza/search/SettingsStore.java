/*
 * Keeps a lazily loaded set of named settings backed by a properties file, and returns a built-in
 * default for any recognised key the file lacks. Callers go through getValue, which hands off to
 * readValue. readValue checks the key against a fixed list, creates and fills the shared
 * Properties from disk on first use, and writes defaults into it for missing keys. resolveFilePath
 * and getBaseDir build the file location from system properties and the platform separator. All
 * key names, default values and path pieces are read by index from a static string table that two
 * XOR helpers build at class initialisation.
 */
package com.brabeza.search;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

public class SettingsStore {
	/**
	 * Indexed by position everywhere in the class. Each entry is built once at class load by
	 * passing its literal through toXorChars and then fromXorChars, so it is already interned.
	 */
	private static final String[] strings = new String[] {
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")) };
	/**
	 * Stays null until the first readValue call. It is shared by every later lookup, and defaults
	 * are added to it as they are first requested.
	 */
	private static Properties props = null;
	private static boolean loaded = false;
	private static String subdir = fromXorChars(toXorChars(""));
	private static String extension = fromXorChars(toXorChars(""));
	/**
	 * Read once at class initialisation and used between every directory part of the paths built
	 * below.
	 */
	public static final String separator = System.getProperty(fromXorChars(toXorChars("")));
	/**
	 * All four entries are also accepted by isKnownKey.
	 */
	public static final String[] defaultKeys = { strings[25], strings[4], strings[44], strings[37] };
	/**
	 * Localized once at class initialisation, so a later change of language does not affect these
	 * three defaults.
	 */
	public static final String defaultName = Messages.localize(fromXorChars(toXorChars("")));
	public static final String defaultTag = Messages.localize(fromXorChars(toXorChars("")));
	public static final String defaultCode = Messages.localize(fromXorChars(toXorChars("")));
	/**
	 * Holds "0", the default returned for the key strings[13].
	 */
	public static final String zeroText = Integer.toString(0);
	private static final Vector<SettingsEntry> entries = new Vector<>();
	private static final Map<String, Vector<SettingsEntry>> entryGroups = new HashMap<>();
	public static int count = 0;

	/**
	 * Never throws. On any failure from readValue, including an unknown key, the error is logged
	 * together with the key and the empty string is returned.
	 */
	public static String getValue(String key) {
		String result = "";
		try {
			result = readValue(key);
		} catch (Exception e) {
			MessageLog.logError(Messages.localize(strings[78]) + strings[77] + key);
		}
		return result;
	}

	/**
	 * Rejects unknown keys first, so the file is never loaded for a key that cannot be served.
	 * After that, every accepted key yields a value, because a missing one is filled from
	 * defaultValue before the lookup.
	 */
	private static String readValue(String key) throws Exception {
		if (!isKnownKey(key)) {
			StringBuffer msg = new StringBuffer(Messages.localize(strings[74]));
			msg.append(key);
			throw new Exception(msg.toString());
		}
		if (props == null) {
			// The Properties object is created before the load is attempted, so a failed load is
			// not retried. The store then keeps serving defaults only.
			props = new Properties();
			try {
				loadFile();
			} catch (IOException e) {
			}
		}
		if (!props.containsKey(key)) {
			// Stores the default in props, so later calls for the same key find it directly.
			setDefault(key);
		}
		return props.getProperty(key);
	}

	/**
	 * A plain whitelist. Any key not listed makes readValue throw, which getValue turns into a
	 * logged error and an empty result.
	 */
	private static boolean isKnownKey(String key) {
		return key.equals(strings[22]) || key.equals(strings[16]) || key.equals(strings[23])
				|| key.equals(strings[13]) || key.equals(strings[54]) || key.equals(strings[35])
				|| key.equals(strings[33]) || key.equals(strings[9]) || key.equals(strings[49])
				|| key.equals(strings[18]) || key.equals(strings[21]) || key.equals(strings[40])
				|| key.equals(strings[36]) || key.equals(strings[14]) || key.equals(strings[53])
				|| key.equals(strings[45]) || key.equals(strings[28]) || key.equals(strings[50])
				|| key.equals(strings[11]) || key.equals(strings[12]) || key.equals(strings[6])
				|| key.equals(strings[8]) || key.equals(strings[25]) || key.equals(strings[4])
				|| key.equals(strings[44]) || key.equals(strings[37]) || key.equals(strings[42])
				|| key.equals(strings[51]) || key.equals(strings[55]) || key.equals(strings[15])
				|| key.equals(strings[32]) || key.equals(strings[38]) || key.equals(strings[5])
				|| key.equals(strings[30]) || key.equals(strings[24]) || key.equals(strings[29])
				|| key.equals(strings[46]) || key.equals(strings[20]) || key.equals(strings[52])
				|| key.equals(strings[10]) || key.equals(strings[34]) || key.equals(strings[43])
				|| key.equals(strings[31]) || key.equals(strings[27]) || key.equals(strings[26])
				|| key.equals(strings[2]) || key.equals(strings[7]) || key.equals(strings[1])
				|| key.equals(strings[47]) || key.equals(strings[19]) || key.equals(strings[3])
				|| key.equals(strings[48]) || key.equals(strings[17]) || key.equals(strings[39])
				|| key.equals(strings[41]);
	}

	/**
	 * Walks an if-else chain and returns the value of the first match. Some keys share one
	 * default, for example strings[30], strings[29] and strings[20] all map to strings[64]. Any
	 * key not matched, including one isKnownKey would reject, gives the empty string.
	 */
	public static String defaultValue(String key) {
		String result = "";
		if (key.equals(strings[54]) || key.equals(strings[36])) {
			result = "";
		} else if (key.equals(strings[7])) {
			result = strings[66];
		} else if (key.equals(strings[48])) {
			result = "";
		} else if (key.equals(strings[13])) {
			result = zeroText;
		} else if (key.equals(strings[33])) {
			result = strings[68];
		} else if (key.equals(strings[35])) {
			// Same raw value as the strings[33] default, but passed through ValueEncoder before it
			// is returned.
			result = ValueEncoder.encode(strings[68]);
		} else if (key.equals(strings[14]) || key.equals(strings[11]) || key.equals(strings[17])
				|| key.equals(strings[39])) {
			result = "";
		} else if (key.equals(strings[53])) {
			result = strings[61];
		} else if (key.equals(strings[50])) {
			result = defaultTag;
		} else if (key.equals(strings[6])) {
			result = defaultCode;
		} else if (key.equals(strings[45]) || key.equals(strings[28])) {
			result = "";
		} else if (key.equals(strings[8])) {
			result = defaultName;
		} else if (key.equals(strings[30])) {
			result = strings[64];
		} else if (key.equals(strings[24])) {
			result = strings[63];
		} else if (key.equals(strings[29])) {
			result = strings[64];
		} else if (key.equals(strings[46])) {
			result = strings[63];
		} else if (key.equals(strings[20])) {
			result = strings[64];
		} else if (key.equals(strings[52])) {
			result = strings[63];
		} else if (key.equals(strings[42])) {
			result = strings[62];
		} else if (key.equals(strings[51])) {
			result = strings[67];
		} else if (key.equals(strings[55])) {
			result = strings[72];
		} else if (key.equals(strings[15])) {
			result = strings[72];
		} else if (key.equals(strings[32])) {
			result = strings[57];
		} else if (key.equals(strings[38])) {
			result = strings[59];
		} else if (key.equals(strings[5])) {
			result = "";
		} else if (key.equals(strings[10])) {
			result = strings[60];
		} else if (key.equals(strings[34])) {
			result = strings[70];
		} else if (key.equals(strings[43])) {
			result = strings[65];
		} else if (key.equals(strings[31])) {
			result = strings[73];
		} else if (key.equals(strings[27])) {
			result = strings[56];
		} else if (key.equals(strings[26])) {
			result = strings[69];
		} else if (key.equals(strings[12])) {
			result = "";
		} else if (key.equals(strings[2])) {
			result = "";
		} else if (key.equals(strings[47])) {
			result = strings[58];
		} else if (key.equals(strings[41])) {
			result = strings[71];
		} else {
			result = "";
		}
		return result;
	}

	/**
	 * Requires props to be non-null, which readValue ensures before it calls this method.
	 */
	static void setDefault(String key) {
		props.setProperty(key, defaultValue(key));
	}

	/**
	 * If resolveFilePath finds neither candidate file, it returns the empty string. The
	 * FileInputStream below then fails with FileNotFoundException, an IOException, and readValue
	 * swallows it.
	 */
	private static void loadFile() throws IOException {
		String path = resolveFilePath(true);
		File file = new File(path);
		if (!file.exists()) {
			// move a file from the old location to the current one
			File oldFile = new File(strings[0]);
			if (oldFile.exists()) {
				// The result of the rename is not checked. Whether it worked or not, the load
				// below reads from path.
				oldFile.renameTo(file);
			}
		}
		try (FileInputStream in = new FileInputStream(path)) {
			props.load(in);
		}
	}

	/**
	 * Removes only the ASCII space character; tabs and other whitespace are kept. For example, "a
	 * b c" becomes "abc".
	 */
	private static String stripSpaces(String value) {
		StringBuffer sb = new StringBuffer();
		int length = value.length();
		for (int i = 0; i < length; i++) {
			char c = value.charAt(i);
			if (c != ' ') {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * The file name comes from the system property strings[79], with strings[81] kept if reading
	 * it throws. Spaces are removed and extension is appended. The result goes under the base
	 * directory, or under strings[80] when the base directory is empty.
	 */
	public static String resolveFilePath(boolean existingOnly) {
		String fileName = strings[81];
		try {
			fileName = System.getProperty(strings[79]);
		} catch (Exception ignored) {
		}
		String dir = getBaseDir();
		String path = strings[80] + separator;
		String fileNameWithExtension = stripSpaces(fileName) + extension;
		String filePath = (dir.equals("") ? path : dir) + fileNameWithExtension;
		File file = new File(filePath);
		if (existingOnly) {
			// With existingOnly set, the empty string is returned unless the target file or the
			// file at path + subdir + extension already exists.
			if ((!file.exists()) && (!new File(path + subdir + extension).exists())) {
				return "";
			}

		}
		return filePath;
	}

	/**
	 * Joins a system property and strings[75] with separators. The result ends in a separator, so
	 * a file name can be appended directly.
	 */
	public static String getBaseDir() {
		return System.getProperty(strings[76]) + separator + strings[75] + separator;
	}

	// masks the only character of a one-character string before decoding
	private static char[] toXorChars(String input) {
		// toCharArray gives a fresh array, so the in-place change below leaves the input string
		// untouched.
		char[] chars = input.toCharArray();
		char[] original = chars;
		// The loop body runs once. Any length other than one returns the array unchanged, and a
		// one-character array goes on to the mask.
		do {
			if (chars.length != 1) {
				return chars;
			}
			chars = original;
		} while (original.length == 0);
		// Flips bit 1 of the single character. fromXorChars then XORs position 0 with 126, so the
		// net mask is 2 ^ 126 = 124.
		chars[0] ^= 2;
		return chars;
	}

	// XOR-decodes the characters with a repeating five-value key
	private static String fromXorChars(char[] encoded) {
		int length = encoded.length;
		int offset = 0;
		int key;
		// The key depends only on offset % 5. For example, offset 7 gives 7 % 5 = 2 and key 44.
		// The array is changed in place.
		while (offset < length) {
			switch (offset % 5) {
			case 0:
				key = 126;
				break;
			case 1:
				key = 14;
				break;
			case 2:
				key = 44;
				break;
			case 3:
				key = 70;
				break;
			case 4:
			default:
				key = 2;
			}
			encoded[offset] ^= key;
			offset++;
		}
		return new String(encoded).intern();
	}
}
