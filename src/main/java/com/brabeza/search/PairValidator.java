package com.brabeza.search;

/**
 * Whether a file name, and its other form where one is given, are valid on Windows.
 */
public class PairValidator {
	private static final String RESERVED = "(?i)(con|prn|aux|nul|com[1-9]|lpt[1-9])(\\..*)?";

	public boolean validate(String name, String altName) {
		return isValid(name) && (altName.length() == 0 || isValid(altName));
	}

	private static boolean isValid(String name) {
		if (name.length() == 0 || name.endsWith(" ") || name.endsWith(".") || name.matches(RESERVED))
			return false;
		for (char c : name.toCharArray())
			if (c < 32 || "<>:\"/\\|?*".indexOf(c) >= 0)
				return false;
		return true;
	}
}
