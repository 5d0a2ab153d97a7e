package com.brabeza.search;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * STAND-IN: the licence file. It finds and reads the file for real, but the maker's licence check is not rebuilt
 * here, so {@link #isValid(String, int)} refuses every licence and the program does not start past it.
 */
public class LicenseFile {
	public static boolean exists(String path) {
		return new File(path).isFile();
	}

	public static String read(String path) throws IOException {
		return new String(Files.readAllBytes(Paths.get(path)));
	}

	/**
	 * Refuses every licence: the maker's check is not available.
	 * @param content licence file content
	 * @param requiredLevel level the licence must grant
	 * @return false
	 */
	public static boolean isValid(String content, int requiredLevel) {
		return false;
	}

	/**
	 * Treats every licence as expired: the maker's check is not available.
	 * @param content licence file content
	 * @return true
	 */
	public static boolean isExpired(String content) {
		return true;
	}

	/**
	 * Treats every licence as limited: the maker's check is not available.
	 * @param content licence file content
	 * @return true
	 */
	public static boolean isLimited(String content) {
		return true;
	}
}
