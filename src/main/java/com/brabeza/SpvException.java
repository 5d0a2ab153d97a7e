package com.brabeza;

/**
 * Failure of a document operation, such as saving.
 */
public class SpvException extends Exception {
	public SpvException(String message, Throwable cause) {
		super(message, cause);
	}
}
