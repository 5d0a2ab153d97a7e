package com.brabeza.search;

/**
 * An entry of the settings store's list; the store holds no entry yet.
 */
public class SettingsEntry {
}
