/*
 * Each named option is a Setting whose value is stored as text in one per-package user Preferences
 * node. The text is turned back into the type of the option's default when it is read. Static
 * accessors hand out the shared Setting objects. A single Settings instance gives untyped access
 * to the last file-dialog path, stored under its own key. The vendor and product names are taken
 * from parts of the package name.
 */
package com.brabeza.search;

import java.util.prefs.Preferences;

/**
 * Typed user settings, kept in the user's preferences.
 */
public class Settings {
	/**
	 * One node is shared by every Setting and by the lastPath methods; its values persist in the
	 * user's preferences between runs.
	 */
	private static final Preferences node = Preferences.userNodeForPackage(Settings.class);
	private static final Settings preferences = new Settings();

	private static final Setting<String> limitMode = new Setting<String>("limitMode", "");
	private static final Setting<String> styleChoice = new Setting<String>("styleChoice", "");
	private static final Setting<String> modeChoice = new Setting<String>("modeChoice", "");
	private static final Setting<String> datePattern = new Setting<String>("datePattern", "dd/MM/yy");
	private static final Setting<String> dateSeparator = new Setting<String>("dateSeparator", "/");
	private static final Setting<String> dateFormatChoice = new Setting<String>("dateFormatChoice", "");
	private static final Setting<String> username = new Setting<String>("username", "");
	private static final Setting<String> keyValue = new Setting<String>("keyValue", "");
	private static final Setting<String> password = new Setting<String>("password", "");
	private static final Setting<Integer> sampleCount = new Setting<Integer>("sampleCount", 1);
	private static final Setting<Integer> countLimit = new Setting<Integer>("countLimit", 1);
	private static final Setting<Integer> sizeLimit = new Setting<Integer>("sizeLimit", 1);
	private static final Setting<Integer> numberValue = new Setting<Integer>("numberValue", 0);
	private static final Setting<Boolean> autoStart = new Setting<Boolean>("autoStart", false);
	private static final Setting<Boolean> enabled = new Setting<Boolean>("enabled", false);
	private static final Setting<Boolean> lockFormat = new Setting<Boolean>("lockFormat", false);
	private static final Setting<Boolean> hidden = new Setting<Boolean>("hidden", false);
	private static final Setting<Boolean> useDate = new Setting<Boolean>("useDate", false);

	/**
	 * One setting, stored under its key as text; its type is that of its default value.
	 */
	public static class Setting<T> {
		private final String key;
		private final T defaultValue;

		Setting(String key, T defaultValue) {
			this.key = key;
			this.defaultValue = defaultValue;
		}

		/**
		 * The stored text is parsed by the class of the default: a stored "5" with a default of 1
		 * gives Integer 5. Boolean.valueOf gives true only for "true" in any case, so any other
		 * text reads as false. Text that is not a number makes Integer.valueOf throw
		 * NumberFormatException.
		 */
		@SuppressWarnings("unchecked")
		public T getValue() {
			String text = node.get(key, null);
			if (text == null)
				return defaultValue;
			if (defaultValue instanceof Integer)
				return (T) Integer.valueOf(text);
			if (defaultValue instanceof Boolean)
				return (T) Boolean.valueOf(text);
			return (T) text;
		}

		public void setValue(T value) {
			// Stores String.valueOf(value), which getValue parses back into the type of the
			// default.
			node.put(key, String.valueOf(value));
		}

		public void reset() {
			// Once the key is removed, getValue returns the default again.
			node.remove(key);
		}

		/**
		 * This compares the current value, not whether a key is stored, so explicitly storing the
		 * default value also counts as default.
		 */
		public boolean isDefault() {
			return getValue().equals(defaultValue);
		}

		public T getDefaultValue() {
			return defaultValue;
		}
	}

	public static Setting<String> limitMode() {
		return limitMode;
	}

	public static Setting<String> styleChoice() {
		return styleChoice;
	}

	public static Setting<String> modeChoice() {
		return modeChoice;
	}

	public static Setting<String> datePattern() {
		return datePattern;
	}

	public static Setting<String> dateSeparator() {
		return dateSeparator;
	}

	public static Setting<String> dateFormatChoice() {
		return dateFormatChoice;
	}

	public static Setting<String> username() {
		return username;
	}

	public static Setting<String> keyValue() {
		return keyValue;
	}

	public static Setting<String> password() {
		return password;
	}

	public static Setting<Integer> sampleCount() {
		return sampleCount;
	}

	public static Setting<Integer> countLimit() {
		return countLimit;
	}

	public static Setting<Integer> sizeLimit() {
		return sizeLimit;
	}

	public static Setting<Integer> numberValue() {
		return numberValue;
	}

	public static Setting<Boolean> autoStart() {
		return autoStart;
	}

	public static Setting<Boolean> enabled() {
		return enabled;
	}

	public static Setting<Boolean> lockFormat() {
		return lockFormat;
	}

	public static Setting<Boolean> hidden() {
		return hidden;
	}

	public static Setting<Boolean> useDate() {
		return useDate;
	}

	/**
	 * Returns the settings that are not typed options, such as the last path of a file dialog.
	 * @return settings
	 */
	public static Settings getPreferences() {
		// Returns the one shared instance, whose lastPath methods use the same node as the typed
		// settings.
		return preferences;
	}

	public String getLastPath() {
		return node.get("lastPath", "");
	}

	public void setLastPath(String path) {
		node.put("lastPath", path);
	}

	/**
	 * Returns the vendor's name: the second part of the package's name.
	 * @return vendor name
	 */
	public static String getVendorName() {
		// Splits the package name on dots; for a package a.b.c, index 1 gives b.
		return Settings.class.getPackageName().split("\\.")[1];
	}

	/**
	 * Returns the product's name: the last part of the package's name.
	 * @return product name
	 */
	public static String getProductName() {
		// Index 2 gives the third part, c in a.b.c; any later parts are ignored.
		return Settings.class.getPackageName().split("\\.")[2];
	}
}
