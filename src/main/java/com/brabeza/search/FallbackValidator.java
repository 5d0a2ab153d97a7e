package com.brabeza.search;

/**
 * Whether a file name is valid elsewhere: only the portable characters, not starting with a hyphen.
 */
public class FallbackValidator {
	public boolean validate(String name) {
		return name.matches("[A-Za-z0-9._][A-Za-z0-9._-]*") && !name.equals(".") && !name.equals("..");
	}
}
