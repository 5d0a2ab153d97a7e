package com.brabeza;

/**
 * A resource named by a document, and the group it belongs to.
 */
public class Resource {
	private final String name;
	private final String group;

	public Resource(String name, String group) {
		this.name = name;
		this.group = group;
	}

	public String getName() {
		return name;
	}

	public String getGroup() {
		return group;
	}
}
