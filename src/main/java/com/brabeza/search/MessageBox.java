package com.brabeza.search;

import javax.swing.JOptionPane;

/**
 * Messages to the user: dialogs over the main window at levels 10 (information), 20 (warning) and 30 (error),
 * and the main window's status line.
 */
public class MessageBox {
	public static void info(String message) {
		showMessage(10, message);
	}

	public static void error(String message) {
		showMessage(30, message);
	}

	public static void show(String message) {
		showMessage(10, message);
	}

	public static void alert(int level, String message) {
		showMessage(level, message);
	}

	public static void warn(int level, String message) {
		showMessage(level, message);
	}

	public static void showMessage(int level, String message) {
		int type = (level >= 30) ? JOptionPane.ERROR_MESSAGE
				: (level >= 20) ? JOptionPane.WARNING_MESSAGE : JOptionPane.INFORMATION_MESSAGE;
		JOptionPane.showMessageDialog(SPVFrame.mainFrame, message, "", type);
	}

	public static void status(String message) {
		if (SPVFrame.mainFrame != null)
			SPVFrame.mainFrame.showStatus(message);
	}
}
