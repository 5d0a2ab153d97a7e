package com.brabeza.search;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import com.brabeza.AppSettings;
import com.brabeza.SpvException;

/**
 * Shared startup and utility helpers.
 */
public class AppStartupHelper implements Stateful {
	public static final Color lightGrayColor;
	public static final Color blueColor = Color.blue;

	private static Font uiFont = null;
	private static float scale = 1f;
	private static final String dataDirSuffix = unscramble(toCharArray("")) + Messages.fileSeparator;
	private static Vector<Locale> supportedLocales = new Vector<Locale>();
	private static ArrayList<Integer> excludedIds = new ArrayList<Integer>();
	private static boolean restoredFlag = false;
	private static boolean loggingEnabled = false;

	/**
	 * Returns the current display scale factor.
	 * @return scale value
	 */
	public static float getScale() {
		return scale;
	}

	/**
	 * Updates the display scale factor.
	 * @param value scale value
	 */
	protected static void setScale(float value) {
		AppStartupHelper.scale = value;
	}

	/**
	 * Applies the current UI scale factor to the supplied value.
	 * @param value base value to scale
	 * @return value multiplied by current scale factor
	 */
	public static float scaleValue(float value) {
		return value * scale;
	}

	/**
	 * Returns the parent directory of the supplied path.
	 * @param path absolute or relative path
	 * @param trailingSeparator true to keep a trailing separator
	 * @return parent path string
	 */
	public static String parentPath(String path, boolean trailingSeparator) {
		try {
			int index = path.lastIndexOf(Messages.fileSeparator);

			return path.substring(0, index) + (trailingSeparator ? Messages.fileSeparator : "");
		} catch (Exception ex) {
			return "";
		}
	}

	/**
	 * Returns the base name component of the supplied path.
	 * @param filename absolute or relative file path
	 * @return base name string
	 */
	public static String baseName(String filename) {
		boolean guard = Messages.flag;

		int i = filename.lastIndexOf(Messages.fileSeparator);
		if (i > -1) {
			String res = filename.substring(i + 1, filename.length());
			while (true) {
				if (!res.endsWith(""))
					return res;

				res = res.substring(0, res.length() - 1);
				if (guard)
					return res;
			}
		}
		return filename;
	}

	/**
	 * Creates a button with a default action command and listener.
	 * @param name button label and action command
	 * @param listener action listener
	 * @return configured button
	 */
	public static JButton createButton(String name, ActionListener listener) {
		JButton b = new JButton(name);
		b.setActionCommand(name);
		b.addActionListener(listener);
		return b;
	}

	/**
	 * Returns the default horizontal spacing component used in dialogs.
	 * @return default horizontal strut
	 */
	public static Component defaultHorizontalSpacer() {
		return createHorizontalStrut(5);
	}

	/**
	 * Creates a fixed-width horizontal spacing component.
	 * @param width width in pixels
	 * @return rigid horizontal strut
	 */
	public static Component createHorizontalStrut(int width) {
		return Box.createRigidArea(new Dimension(width, 0));
	}

	/**
	 * Returns the default vertical spacing component used in dialogs.
	 * @return default vertical strut
	 */
	public static Component defaultVerticalSpacer() {
		return createVerticalStrut((int) scaleValue(10));
	}

	/**
	 * Creates a fixed-height vertical spacing component.
	 * @param height height in pixels
	 * @return rigid vertical strut
	 */
	public static Component createVerticalStrut(int height) {
		return Box.createRigidArea(new Dimension(0, height));
	}

	/**
	 * Returns the data directory below the application directory.
	 * @return data directory path
	 */
	public static String getDataDir() {
		return SPVFrame.getAppDir() + stringTable[89];
	}

	/**
	 * Returns a sub-directory of the data directory.
	 * @return sub-directory path
	 */
	public static String getDataSubDir() {
		return AppStartupHelper.getDataDir() + stringTable[90];
	}

	/**
	 * Returns the startup base directory.
	 * @return startup base directory
	 */
	public static String getBaseDir() {
		return SPVFrame.getAppDir() + stringTable[67];
	}

	/**
	 * Builds the locale-specific directory path below the directory named by a system property.
	 * @return localized directory path with a trailing separator
	 */
	public static String buildLocalizedPath() {
		boolean guard = Messages.flag;

		String userDir = System.getProperty(stringTable[76]);
		String langDir = stringTable[74];

		Locale locale = Locale.getDefault();
		selectLanguage: {
			if (locale.equals(AppLocales.FIRST_LANGUAGE_COUNTRY) || locale.equals(AppLocales.FIRST_LANGUAGE)
					|| locale.equals(AppLocales.FIRST_LANGUAGE_ALT_COUNTRY)) {
				langDir = stringTable[73];
				if (!guard)
					break selectLanguage;
			}
			if (locale.equals(AppLocales.SECOND_LANGUAGE_COUNTRY) || locale.equals(AppLocales.SECOND_LANGUAGE)) {
				langDir = stringTable[75];
				if (!guard)
					break selectLanguage;
			}
			if (locale.equals(AppLocales.THIRD_LANGUAGE))
				langDir = stringTable[72];
		}

		String res = userDir;
		if (!userDir.endsWith(Messages.fileSeparator))
			res += Messages.fileSeparator;
		res += AppStartupHelper.dataDirSuffix;

		return stringTable[77] + res + langDir + Messages.fileSeparator + stringTable[71] + Messages.fileSeparator;
	}

	/**
	 * Resolves the active settings file location.
	 * @return settings file path used by startup
	 */
	public static String locateSettingsFile() {
		boolean guard = Messages.flag;

		AppDirectory d = new AppDirectory(Settings.getVendorName(), Settings.getProductName());
		String p = d.getPath() + File.separator + stringTable[60];
		File f = new java.io.File(p);
		if (f.exists()) {
			MessageBox.info(stringTable[59]);
			return f.getPath();
		}
		p = System.getProperty(stringTable[58]) + File.separator + stringTable[61] + File.separator + stringTable[60];
		f = new java.io.File(p);
		if (!f.exists()) {
			MessageBox.error(stringTable[62] + p);
			if (!guard)
				return p;
		}

		MessageBox.info(stringTable[57]);

		return p;
	}

	/**
	 * Returns the primary startup data file path.
	 * @return primary file path
	 */
	public static String getPrimaryFilePath() {
		return getBaseDir() + stringTable[55];
	}

	/**
	 * Returns the secondary startup data file path.
	 * @return secondary file path
	 */
	public static String getSecondaryFilePath() {
		return getBaseDir() + stringTable[88];
	}

	/**
	 * Returns the tertiary startup data file path.
	 * @return tertiary file path
	 */
	public static String getTertiaryFilePath() {
		return getBaseDir() + stringTable[69];
	}

	/**
	 * Returns the quaternary startup data file path.
	 * @return quaternary file path
	 */
	public static String getQuaternaryFilePath() {
		return getBaseDir() + stringTable[70];
	}

	/**
	 * Checks whether the primary startup resource can be opened for reading.
	 * @return true when the resource is readable
	 */
	public static boolean canReadPrimaryFile() {
		try {
			FileReader fileReader = new FileReader(getPrimaryFilePath());
			fileReader.close();
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * Checks whether the quaternary startup resource can be opened for reading.
	 * @return true when the resource is readable
	 */
	public static boolean canReadQuaternaryFile() {
		try {
			FileReader fileReader = new FileReader(getQuaternaryFilePath());
			fileReader.close();
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	public static boolean canReadSecondaryFile() {
		try {
			FileReader fileReader = new FileReader(getSecondaryFilePath());
			fileReader.close();
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	public static boolean canReadTertiaryFile() {
		try {
			FileReader fileReader = new FileReader(getTertiaryFilePath());
			fileReader.close();
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * Indicates whether an identifier is absent from the excluded list.
	 * @param id identifier to check
	 * @return true when the identifier is enabled
	 */
	public static boolean isIdEnabled(int id) {
		return !excludedIds.contains(id);
	}

	/**
	 * Returns the flag loaded from the persisted state.
	 * @return loaded flag value
	 */
	public static boolean isRestored() {
		return restoredFlag;
	}

	/**
	 * Applies persisted state to the helper.
	 * @param state persisted state holder, may be null
	 */
	@Override
	public void loadState(AppSettings state) {
		excludedIds.clear();
		restoredFlag = false;
		if (state != null) {
			excludedIds = state.getExcludedIds();
			restoredFlag = state.isRestored();
		}
	}

	/**
	 * Shows a save dialog and saves the active document to the chosen file.
	 */
	public static void saveFileWithDialog() {
		boolean guard = Messages.flag;

		JFileChooser fc = new JFileChooser();
		ExtensionFileFilter defaultFilter = new ProjectFileFilter();
		String currentDir = Settings.getPreferences().getLastPath();
		if ((currentDir != null) && (currentDir.length() > 0))
			fc.setCurrentDirectory(new File(currentDir));
		fc.setFileFilter(defaultFilter);
		int returnVal = fc.showSaveDialog(null);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			String selectedFileName = fc.getSelectedFile().getAbsolutePath();
			Settings.getPreferences().setLastPath(fc.getSelectedFile().getPath());
			if (guard)
				return;
			if (!defaultFilter.hasExtension(selectedFileName))
				selectedFileName = selectedFileName + defaultFilter.getExtension();
			if (SPVFrame.getActiveDocument() != null) {
				SPVFrame.commitEdits();
				try {
					SPVFrame.commitEdits();
					SPVFrame.getActiveDocument().saveAs(selectedFileName);
					MessageBox.status(Messages.localize(stringTable[63]) + selectedFileName);
				} catch (SpvException e) {
					MessageBox.alert(30, Messages.localize(stringTable[64]));
				}
				SPVFrame.updateState(true);
			}
		}
	}

	/**
	 * Replaces each space with a fixed replacement text.
	 * @param in input text
	 * @return text with replaced spaces
	 */
	public static String encodeSpaces(String in) {
		boolean guard = Messages.flag;

		StringBuffer temp = new StringBuffer();
		int len = in.length();
		for (int i = 0; i < len; i++) {
			if (guard)
				return in;
			char c = in.charAt(i);
			if (c == ' ') {
				temp.append(stringTable[68]);
				if (guard)
					temp.append(c);

			} else
				temp.append(c);
		}
		return temp.toString();
	}

	/**
	 * Determines whether user input is valid, using the validator for the detected platform.
	 * @param expr user-entered expression
	 * @param extra additional full/abbreviated form
	 * @return true when the input is valid
	 */
	public static boolean isValidEntry(String expr, String extra) {
		boolean guard = Messages.flag;

		boolean res = false;
		PlatformDetector detector = new PlatformDetector();

		switch (PlatformSwitch.map[detector.getPlatform().ordinal()]) {
		case 1:
		case 2:
			res = new PairValidator().validate(expr, extra);
			if (!guard)
				return res;
		case 3:
			res = new SingleValidator().validate(expr);
			if (!guard)
				return res;
		case 4:
		case 5:
			res = new FallbackValidator().validate(expr);
			return res;
		}
		return res;
	}

	/**
	 * Validates user input for the startup flow.
	 * @param expr user-entered expression
	 * @return true when the input is valid
	 */
	public static boolean validate(String expr) {
		return AppStartupHelper.validateOrReport(expr, "");
	}

	/**
	 * Validates user input and reports invalid entries to the user.
	 * @param expr user-entered expression
	 * @param extra additional full/abbreviated form
	 * @return true when the input is valid
	 */
	public static boolean validateOrReport(String expr, String extra) {
		boolean valid = isValidEntry(expr, extra);
		if (!valid)
			valid = isValidEntry(stringTable[87] + expr, extra);

		if (valid)
			return true;

		MessageBox.warn(20, stringTable[86]);
		return false;
	}

	/**
	 * Checks the license file; on failure the failure policy decides whether to continue.
	 * @param mac flag that selects failure mode 4 directly
	 * @param requiredLevel value the license content is checked against
	 * @param reportFailure true to pass a failure to the failure policy
	 * @return true when validation passed or the failure policy allows continuing
	 */
	static boolean checkLicense(boolean mac, int requiredLevel, boolean reportFailure) {
		boolean guard = Messages.flag;

		int mode;
		String settingsFile;
		if (mac) {
			mode = 4;
			if (!guard)
				return reportFailure && FallbackPolicy.handleFailure(mode);
		}
		if (!LicenseFile.exists(locateSettingsFile())) {
			mode = 1;
			if (!guard)
				return reportFailure && FallbackPolicy.handleFailure(mode);
		}

		settingsFile = "";
		try {
			settingsFile = LicenseFile.read(locateSettingsFile());
		} catch (Exception ex) {
		}
		if (LicenseFile.isValid(settingsFile, requiredLevel)) {
			if (LicenseFile.isExpired(settingsFile)) {
				mode = 3;
				if (!guard)
					return reportFailure && FallbackPolicy.handleFailure(mode);
			}
			if (!LicenseFile.isLimited(settingsFile))
				return true;
			mode = 7;
			if (guard)
				return true;
		} else
			mode = 2;
		return reportFailure && FallbackPolicy.handleFailure(mode);
	}

	/**
	 * Returns 0 when the startup system property is empty, otherwise 1.
	 * @return startup mode
	 */
	public static int getStartupMode() {
		if (System.getProperty(stringTable[65]).equals(""))
			return 0;
		return 1;
	}

	/**
	 * Indicates whether the lower-cased platform property starts with the expected prefix.
	 * @return true on the native platform
	 */
	public static boolean isNativePlatform() {
		return System.getProperty(stringTable[54]).toLowerCase().startsWith(stringTable[53]);
	}

	/**
	 * Indicates whether the native platform is detected and the system look and feel is installed.
	 * @return true when the system look and feel is active on the native platform
	 */
	public static boolean isSystemLookAndFeel() {
		return isNativePlatform()
				&& (UIManager.getSystemLookAndFeelClassName().equals(UIManager.getLookAndFeel().getClass().getName()));
	}

	/**
	 * Reads the locale override file.
	 * @return trimmed file content, or an empty string when the file cannot be read
	 */
	static String readLocaleSetting() {
		char[] b = new char[80];
		int len = 0;
		try (FileReader fr = new FileReader(stringTable[56])) {
			len = fr.read(b);
		} catch (Exception ex) {
			return "";
		}
		return new String(b, 0, Math.max(len, 0)).trim();
	}

	/**
	 * Sets up the look and feel, the locale override, the scale and the supported locales.
	 */
	static void initLookAndFeel() {
		boolean guard = Messages.flag;

		System.setProperty(stringTable[82], stringTable[79]);
		if (getStartupMode() == 0)
			try {
				UIManager.setLookAndFeel(SPVFrame.getLookAndFeelClassName());
				String override = readLocaleSetting();

				chooseLocale: {
					if (override.compareTo(stringTable[78]) == 0) {
						Locale.setDefault(AppLocales.BASE_LANGUAGE);
						if (!guard)
							break chooseLocale;
					}

					if (override.compareTo(stringTable[84]) == 0) {
						Locale.setDefault(AppLocales.FIRST_LANGUAGE_COUNTRY);
						if (!guard)
							break chooseLocale;
					}
					if (override.compareTo(stringTable[83]) == 0) {
						Locale.setDefault(AppLocales.SECOND_LANGUAGE_COUNTRY);
						if (!guard)
							break chooseLocale;
					}
					if (override.compareTo(stringTable[85]) == 0) {
						Locale.setDefault(AppLocales.THIRD_LANGUAGE);
						if (!guard)
							break chooseLocale;
					}
					Locale.setDefault(Locale.getDefault());
				}
			} catch (Exception e1) {
				MessageBox.error(e1.getMessage());
				if (guard)
					setScale(1.2f);
			}
		else
			setScale(1.2f);

		supportedLocales.add(AppLocales.FIRST_LANGUAGE);
		supportedLocales.add(AppLocales.FIRST_LANGUAGE_COUNTRY);
		supportedLocales.add(AppLocales.FIRST_LANGUAGE_ALT_COUNTRY);
		supportedLocales.add(AppLocales.SECOND_LANGUAGE_COUNTRY);
		supportedLocales.add(AppLocales.SECOND_LANGUAGE);
		supportedLocales.add(AppLocales.THIRD_LANGUAGE);

		if (isNativePlatform())
			System.setProperty(stringTable[80], stringTable[81]);
	}

	/**
	 * Indicates whether the default locale is one of the supported locales.
	 * @return true when the default locale is supported
	 */
	public static boolean isSupportedLocale() {
		return supportedLocales.contains(Locale.getDefault());
	}

	/**
	 * Installs fonts matching the active locale.
	 * @param frame main application frame used to apply the UI font
	 */
	static void applyFonts(SPVFrame frame) {
		boolean guard = Messages.flag;

		Locale currentLocale = Locale.getDefault();
		Font defaultFont = (Font) UIManager.get(stringTable[21]);
		try {
			uiFont = new Font(stringTable[37], Font.PLAIN, defaultFont.getSize());
		} catch (Exception e) {
			uiFont = new Font(stringTable[48], Font.PLAIN, defaultFont.getSize());
		}
		GraphicsEnvironment graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
		String[] fontFamilies = graphicsEnvironment.getAvailableFontFamilyNames(Locale.US);
		String[] familyCandidates;
		selectCandidates: {
			if (currentLocale.equals(AppLocales.FIRST_SCRIPT) || currentLocale.equals(AppLocales.FIRST_SCRIPT_COUNTRY)) {
				familyCandidates = new String[] { stringTable[37], stringTable[36], stringTable[1], stringTable[15] };
				if (!guard)
					break selectCandidates;
			}
			if (currentLocale.equals(AppLocales.SECOND_SCRIPT) || currentLocale.equals(AppLocales.SECOND_SCRIPT_COUNTRY)
					|| currentLocale.equals(AppLocales.SECOND_SCRIPT_ALT_COUNTRY)) {
				familyCandidates = new String[] { stringTable[37], stringTable[3], stringTable[49], stringTable[13] };
				if (!guard)
					break selectCandidates;
			}
			if (currentLocale.equals(AppLocales.THIRD_SCRIPT) || currentLocale.equals(AppLocales.THIRD_SCRIPT_COUNTRY)) {
				familyCandidates = new String[] { stringTable[37], stringTable[32], stringTable[4], stringTable[45] };
				if (!guard)
					break selectCandidates;
			}
			if (currentLocale.equals(AppLocales.FOURTH_SCRIPT) || currentLocale.equals(AppLocales.FOURTH_SCRIPT_COUNTRY)) {
				familyCandidates = new String[] { stringTable[37], stringTable[20], stringTable[44], stringTable[43] };
				if (guard)
					familyCandidates = new String[] { stringTable[37], stringTable[48] };
			} else {
				familyCandidates = new String[] { stringTable[37], stringTable[48] };
			}
		}
		int count = familyCandidates.length;

		installFonts: {
			int index = 0;
			while (index < count) {
				String familyCandidate = familyCandidates[index];
				if (guard)
					break installFonts;

				// the first installed candidate family wins
				if (Messages.indexOf(fontFamilies, familyCandidate) > -1) {
					uiFont = new Font(familyCandidate, Font.PLAIN, defaultFont.getSize());
					if (!guard)
						break;

				}
				index++;
				if (guard)
					break;

			}
			UIManager.put(stringTable[52], uiFont);
			UIManager.put(stringTable[14], uiFont);
			UIManager.put(stringTable[39], uiFont);
			UIManager.put(stringTable[21], uiFont);
			UIManager.put(stringTable[25], uiFont);
			UIManager.put(stringTable[10], uiFont);
			UIManager.put(stringTable[17], uiFont);
			UIManager.put(stringTable[31], uiFont);
			UIManager.put(stringTable[30], uiFont);
			UIManager.put(stringTable[24], uiFont);
			UIManager.put(stringTable[9], uiFont);
			UIManager.put(stringTable[38], uiFont);
			UIManager.put(stringTable[0], uiFont);
			UIManager.put(stringTable[46], uiFont);
			UIManager.put(stringTable[50], uiFont);
			UIManager.put(stringTable[42], uiFont);
			UIManager.put(stringTable[6], uiFont);
			UIManager.put(stringTable[34], uiFont);
			UIManager.put(stringTable[22], uiFont);
			UIManager.put(stringTable[19], uiFont);
			UIManager.put(stringTable[40], uiFont);
			UIManager.put(stringTable[5], uiFont);
			UIManager.put(stringTable[41], uiFont);
			UIManager.put(stringTable[16], uiFont);
			UIManager.put(stringTable[12], uiFont);
			UIManager.put(stringTable[23], uiFont);
			UIManager.put(stringTable[26], uiFont);
			UIManager.put(stringTable[7], uiFont);
			UIManager.put(stringTable[29], uiFont);
			UIManager.put(stringTable[33], uiFont);
			UIManager.put(stringTable[2], uiFont);
			UIManager.put(stringTable[28], uiFont);
			UIManager.put(stringTable[8], uiFont);
			UIManager.put(stringTable[51], uiFont);
			UIManager.put(stringTable[18], uiFont);
			UIManager.put(stringTable[47], uiFont);
			UIManager.put(stringTable[35], uiFont);
			UIManager.put(stringTable[11], uiFont);
			UIManager.put(stringTable[27], uiFont);
		}
		frame.setFont(uiFont);
		AppSettings.setFontName(uiFont.getName());
	}

	/**
	 * Returns the UI font selected for the application.
	 * @return application font
	 */
	public static Font getUiFont() {
		return uiFont;
	}

	/**
	 * Indicates whether logging is enabled for the current session.
	 * @return true when logging is enabled
	 */
	public static boolean isLoggingEnabled() {
		return AppStartupHelper.loggingEnabled;
	}

	/**
	 * Updates the logging flag for the current session and reports the change.
	 * @param enabled true to enable logging
	 */
	public static void setLoggingEnabled(boolean enabled) {
		AppStartupHelper.loggingEnabled = enabled;
		MessageBox.alert(10, (enabled ? stringTable[91] : stringTable[92]));
	}

	public static boolean confirm(String question, String title) {
		int n = JOptionPane.showOptionDialog(SPVFrame.mainFrame, question, title, JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, null, null);

		if (n == JOptionPane.YES_OPTION)
			return true;
		return false;
	}

	public static Image getIcon() {
		return new ImageIcon(getDataDir() + stringTable[66]).getImage();
	}

	private static char[] toCharArray(String s) {
		char[] chars = s.toCharArray();
		chars = ((chars.length < 2) ? maskSingleChar(chars) : chars);

		return chars;
	}

	// Masks the first character of a one-character string; an empty string is returned as it is.
	private static char[] maskSingleChar(char[] chars) {
		if (chars.length == 0)
			return chars;
		chars[0] ^= 0x44;
		return chars;
	}

	private static String unscramble(char[] chars) {
		int index = 0;
		int length = chars.length;
		while (length > index) {
			char c = 'D';
			switch (index % 5) {
			case 0:
				c = 'N';
				break;
			case 1:
				c = 'M';
				break;
			case 2:
				c = 'n';
				break;
			case 3:
				c = 't';
				break;
			}
			chars[index] ^= c;
			index++;
		}
		return new String(chars).intern();
	}

	private static final String[] stringTable;

	static {
		lightGrayColor = Color.lightGray;

		stringTable = new String[] { unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")),
				unscramble(toCharArray("")), unscramble(toCharArray("")), unscramble(toCharArray("")) };
	}
}
