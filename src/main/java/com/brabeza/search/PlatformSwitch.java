package com.brabeza.search;

/**
 * Maps a platform's ordinal to its case in the validator switch: 1 and 2 take the Windows rules, 3 the rules of
 * Unix-likes, 4 and 5 the rules for elsewhere.
 */
public class PlatformSwitch {
	public static final int[] map = { 1, 2, 3, 4, 5 };
}
