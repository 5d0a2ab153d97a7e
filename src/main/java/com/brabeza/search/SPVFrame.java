/*
 * Main window and entry point. main checks the license and the argument, then builds the frame on
 * the event thread. The constructor loads the document into a Session, reads settings from a
 * properties file beside it, and assembles the filter toolbar, find bar, menu and status line. It
 * then fires data-changed and records-changed events so listeners pick up the loaded document. A
 * find fills a MatchNavigator, which the Previous and Next buttons and mouse clicks then drive.
 * The static mainFrame and settings are shared with other classes and are set during construction.
 */
package com.brabeza.search;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

import com.brabeza.AppSettings;
import com.brabeza.DataEvent;
import com.brabeza.SpvException;

/**
 * The main window: the open document with its filter toolbar, a find field and a status line.
 */
public class SPVFrame extends JFrame {
	/**
	 * Set first thing in the constructor and read by MessageBox, ReportFrame, updateState and
	 * openReport; status and updateState do nothing while it is null.
	 */
	public static SPVFrame mainFrame = null;
	public static int state = 0;
	private static AppSettings settings = null;

	private final Session session;
	private final JLabel statusLine = new JLabel(" ");
	/**
	 * Null until a find yields matches, and null again after a find yields none; the Previous,
	 * Next and click handlers check it before use.
	 */
	private MatchNavigator navigator = null;

	SPVFrame(String path) throws SpvException {
		// Assigned first so that code run later in construction, such as updateState at the end,
		// already finds this frame.
		mainFrame = this;
		session = new Session(path);
		// Registered before the settings load, so getActiveDocument returns this session to
		// anything that asks during the rest of construction.
		AppContext.getInstance().setDocument(session);
		// Settings come from the document path plus .properties, e.g. notes.txt.properties.
		settings = new AppSettings(readProperties(path + ".properties"));
		new AppStartupHelper().loadState(settings);
		AppStartupHelper.applyFonts(this);
		setIconImage(AppStartupHelper.getIcon());

		FilterPanel filterPanel = new FilterPanel();
		FilterToolBar toolBar = new FilterToolBar(new File(path).getName(), filterPanel, session);
		toolBar.setLevelCount(session.getLevelCount());
		filterPanel.add(toolBar, BorderLayout.NORTH);

		final JTextField findField = new JTextField(20);
		findField.addActionListener(e -> find(findField.getText()));
		JPanel findBar = new JPanel(new FlowLayout(FlowLayout.LEFT));
		findBar.add(new JLabel("Find:"));
		findBar.add(findField);
		findBar.add(AppStartupHelper.createButton("Previous", e -> {
			if (navigator != null)
				navigator.previous(session);
		}));
		findBar.add(AppStartupHelper.createButton("Next", e -> {
			if (navigator != null)
				navigator.next(session);
		}));
		// A click is turned into its model offset, and the navigator picks the match at that
		// offset.
		session.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (navigator != null)
					navigator.selectMatchAt(session, session.viewToModel2D(e.getPoint()));
			}
		});
		session.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				// Any insertion or removal marks the document unsaved by adding a star to the
				// title.
				updateState(false);
			}

			public void removeUpdate(DocumentEvent e) {
				updateState(false);
			}

			public void changedUpdate(DocumentEvent e) {
			}
		});

		JMenu menu = new JMenu("File");
		addMenuItem(menu, "Save As...", () -> AppStartupHelper.saveFileWithDialog());
		addMenuItem(menu, "Options...", () -> OptionsDialog.open(this));
		addMenuItem(menu, "Logging", () -> AppStartupHelper.setLoggingEnabled(!AppStartupHelper.isLoggingEnabled()));
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(menu);
		setJMenuBar(menuBar);

		JPanel top = new JPanel(new BorderLayout());
		top.add(filterPanel, BorderLayout.NORTH);
		top.add(findBar, BorderLayout.SOUTH);
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(session), BorderLayout.CENTER);
		add(statusLine, BorderLayout.SOUTH);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setSize(800, 600);
		// The first title has no star, because the text was just read from the file.
		updateState(true);

		// Fired once the window is built, so listeners see the loaded session; the one event is
		// passed both alone and as a one-element list.
		DataEvent loaded = new DataEvent(session);
		ListenerRegistry.getInstance().fireDataChanged(loaded, Collections.singletonList(loaded));
		ListenerRegistry.getInstance().fireRecordsChanged(settings.getResources());
	}

	public static void main(final String[] args) {
		AppStartupHelper.initLookAndFeel();
		// The program exits with status 1 when the license check fails and with 2 when no document
		// path is given.
		if (!AppStartupHelper.checkLicense(false, 1, true))
			System.exit(1);
		if (args.length == 0) {
			System.err.println("Usage: java -jar search.jar DOCUMENT.txt");
			System.exit(2);
		}
		// The frame is built on the event dispatch thread; a failed load shows an error dialog and
		// exits with status 1.
		SwingUtilities.invokeLater(() -> {
			try {
				new SPVFrame(args[0]).setVisible(true);
			} catch (SpvException e) {
				MessageBox.error(e.getMessage());
				System.exit(1);
			}
		});
	}

	private static void addMenuItem(JMenu menu, String text, Runnable action) {
		JMenuItem item = new JMenuItem(text);
		item.addActionListener(e -> action.run());
		menu.add(item);
	}

	private static Properties readProperties(String path) throws SpvException {
		Properties properties = new Properties();
		File file = new File(path);
		// A missing file gives empty properties rather than an error; only a failed read becomes
		// an SpvException.
		if (file.exists())
			try (FileInputStream in = new FileInputStream(file)) {
				properties.load(in);
			} catch (IOException e) {
				throw new SpvException("Cannot read " + path, e);
			}
		return properties;
	}

	/**
	 * Marks each place of the text in the document and selects the first.
	 * @param text text to find
	 */
	private void find(String text) {
		Vector<SearchMatch> matches = new Vector<SearchMatch>();
		String content;
		try {
			content = session.getDocument().getText(0, session.getDocument().getLength());
		} catch (BadLocationException e) {
			return;
		}
		// Each search resumes at the end of the previous match, so matches never overlap: "aa" in
		// "aaaa" gives starts 0 and 2, not 0, 1 and 2. An empty search text finds nothing and
		// reports Not found.
		if (text.length() > 0)
			for (int i = content.indexOf(text); i >= 0; i = content.indexOf(text, i + text.length()))
				matches.add(new SearchMatch(i, i + text.length(), text));
		if (matches.isEmpty()) {
			navigator = null;
			MessageBox.status("Not found: " + text);
			return;
		}
		// The navigator gets the matches in document order and selects the first one, at index 0.
		navigator = new MatchNavigator(matches);
		navigator.selectMatch(session, 0);
		MessageBox.status(matches.size() + " found");
	}

	void showStatus(String message) {
		statusLine.setText(message);
	}

	public static String getAppDir() {
		return System.getProperty("user.dir");
	}

	public static String getLookAndFeelClassName() {
		return UIManager.getSystemLookAndFeelClassName();
	}

	public static AppSettings getSettings() {
		return settings;
	}

	public static Session getActiveDocument() {
		return AppContext.getInstance().getDocument();
	}

	/**
	 * Takes the editor's text into the open document.
	 */
	public static void commitEdits() {
		if (getActiveDocument() != null)
			getActiveDocument().commit();
	}

	/**
	 * Shows the document's file in the title, with a star while it is not saved.
	 * @param saved true when the document is saved
	 */
	public static void updateState(boolean saved) {
		// The title changes only when both the frame and a registered document exist; before then
		// it is left as it is.
		if (mainFrame != null && getActiveDocument() != null)
			mainFrame.setTitle(getActiveDocument().getPath() + (saved ? "" : " *"));
	}

	public static boolean isReportEnabled() {
		// The value is read from the user's preferences on each call, so a changed setting applies
		// at the next check.
		return Settings.enabled().getValue();
	}

	public static void openReport(ReportFrame report) {
		report.setLocationRelativeTo(mainFrame);
		report.setVisible(true);
	}
}
