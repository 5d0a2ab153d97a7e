package com.brabeza.search;

import java.io.File;

/**
 * The per-user folder of a product: ~/.vendor/product.
 */
public class AppDirectory {
	private final String path;

	public AppDirectory(String vendor, String product) {
		path = System.getProperty("user.home") + File.separator + "." + vendor + File.separator + product;
	}

	public String getPath() {
		return path;
	}
}
