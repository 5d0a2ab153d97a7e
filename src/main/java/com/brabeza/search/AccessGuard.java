package com.brabeza.search;

/**
 * Locks the filter while the open document is read-only.
 */
public class AccessGuard {
	public static boolean isLocked() {
		return Session.isReadOnly();
	}
}
