package com.brabeza.search;

/**
 * Debugging switch that the code reads; nothing sets it.
 */
public class DebugFlags {
	public static boolean enabled = false;
}
