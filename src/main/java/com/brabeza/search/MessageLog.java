package com.brabeza.search;

/**
 * Log lines on standard error; {@link #log(int, String)} writes only while logging is on.
 */
public class MessageLog {
	public static void logError(String message) {
		System.err.println(message);
	}

	public static void error(String message) {
		System.err.println(message);
	}

	public static void log(int level, String message) {
		if (AppStartupHelper.isLoggingEnabled())
			System.err.println(level + " " + message);
	}
}
