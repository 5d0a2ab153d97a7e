/*
 * Sorts the running system into a platform by testing the lower-cased os.name property against
 * prefixes, then substrings, in a fixed order.
 */
package com.brabeza.search;

/**
 * Tells the platform from the os.name property.
 */
public class PlatformDetector {
	public enum Platform {
		WINDOWS, OS2, UNIX, MAC, OTHER
	}

	public Platform getPlatform() {
		String name = System.getProperty("os.name").toLowerCase();
		if (name.startsWith("windows"))
			return Platform.WINDOWS;
		if (name.startsWith("os/2"))
			return Platform.OS2;
		if (name.startsWith("mac"))
			return Platform.MAC;
		// Reached only when no prefix matched; these substrings cover Linux, Unix, BSD, SunOS and
		// AIX names, and any other name falls to OTHER.
		if (name.contains("nux") || name.contains("nix") || name.contains("bsd") || name.contains("sunos")
				|| name.contains("aix"))
			return Platform.UNIX;
		return Platform.OTHER;
	}
}
