package com.brabeza.search;

/**
 * Whether a file name is valid on a Unix-like platform.
 */
public class SingleValidator {
	public boolean validate(String name) {
		return name.length() > 0 && !name.equals(".") && !name.equals("..") && name.indexOf('/') < 0
				&& name.indexOf('\0') < 0;
	}
}
