package com.brabeza.search;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Encodes a stored value as Base64 of its UTF-8 bytes.
 */
public class ValueEncoder {
	public static String encode(String value) {
		return Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
	}
}
