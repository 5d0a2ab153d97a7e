package com.brabeza.search;

/**
 * Decides what happens when the licence check fails: it tells the user why, and the program does not go on.
 */
public class FallbackPolicy {
	/**
	 * @param mode 1 no licence file, 2 invalid licence, 3 expired licence, 4 unsupported platform, 7 limited licence
	 * @return false
	 */
	public static boolean handleFailure(int mode) {
		String reason;
		switch (mode) {
		case 1:
			reason = "No licence file was found.";
			break;
		case 2:
			reason = "The licence is not valid.";
			break;
		case 3:
			reason = "The licence has expired.";
			break;
		case 4:
			reason = "This platform is not supported.";
			break;
		case 7:
			reason = "The licence does not allow this use.";
			break;
		default:
			reason = "The licence check failed.";
		}
		MessageBox.error(reason);
		return false;
	}
}
