/*
 * Runs a modal settings dialog that exists as one shared instance. openAtPage first copies the
 * stored Settings values into static fields. It then builds the Swing controls, or refreshes them
 * from those fields, and shows one of four pages picked from a navigation list. On OK,
 * saveSettings reads every control back, checks and clamps the values, and writes them to
 * Settings. Reset calls reset on Settings entries, then reloads and refreshes. Controls and values
 * are static fields shared by the static helpers and by listener classes in this package, and the
 * public result field tells callers whether the dialog is open, accepted or dismissed. Labels come
 * from labelTable, built at class load by toChars and decode, and many branches take a different
 * path when DebugFlags.enabled is set.
 */
package com.brabeza.search;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import com.brabeza.AppSettings;
import com.brabeza.DateFormatConfig;

/**
 * Settings dialog.
 *
 */
public class OptionsDialog extends JDialog implements ActionListener, ListSelectionListener {

   /** the single instance of the dialog */
   private static OptionsDialog instance = null;

   /** navigation list. Selecting an entry will show the corresponding page */
   private static JList sectionList = null;

   /** dialog state: 0 while open, 1 after OK, 2 after cancel */
   public static int result = 2;

   /** cancel command label */
   private static final String cancelCommand = Messages.localize(decode(toChars("")));

   /** OK command label */
   private static final String okCommand = Messages.localize(decode(toChars("")));

   /** Reset command label */
   private static final String resetCommand = Messages.localize(decode(toChars("")));

   /** first mode icon name */
   private static final String firstIconName = Messages.localize(decode(toChars("")));

   /** second mode icon name */
   private static final String secondIconName = Messages.localize(decode(toChars("")));

   /** third mode icon name */
   private static final String thirdIconName = Messages.localize(decode(toChars("")));

   /** currently displayed options panel */
   private static JPanel currentPage = null;

   /** limit settings panel */
   private static FormPanel limitPage = null;

   /** mode settings panel */
   private static FormPanel modePage = null;

   /** date settings panel */
   private static FormPanel datePage = null;
 
   /** user data settings panel */
   private static FormPanel userDataPage = null;

   /**
    * Left column of the user-data page holding the labels; updatePasswordVisibility adds
    * passwordLabel to it or removes it from it.
    */
   private static FormPanel labelColumn = null;

   /**
    * Right column of the user-data page holding the input fields; passwordField is added to it or
    * removed from it together with passwordLabel.
    */
   private static FormPanel inputColumn = null;
   
   /**
    * Row that places labelColumn beside inputColumn; it is revalidated whenever the password row
    * is shown or hidden.
    */
   private static FormPanel rowPanel = null;
 
   /** index of currently active settings panel in display area*/
   private static int pageIndex = 0;

   /**
    * Number field on the limits page; saveSettings turns empty text into 1 and clamps the parsed
    * value to 1..100 before storing it as sampleCount.
    */
   private static NumberField sampleCountField = null;

   /**
    * Limit-mode radio selected when limitMode equals the localized labelTable[7]; refreshControls
    * always sets it opposite to modeRadioB.
    */
   private static JRadioButton modeRadioA = null;
   
   /**
    * Second limit-mode radio; when its action command is the selected one, saveSettings stores
    * countField either as countLimit or as sizeLimit, depending on countTypeCombo.
    */
   private static JRadioButton modeRadioB = null;
   
   /**
    * One field serves two settings: countTypeCombo decides whether its text is saved as countLimit
    * or as sizeLimit.
    */
   private static NumberField countField = null;
   
   /**
    * Holds the localized labelTable[3] and labelTable[14] entries; the [3] entry routes countField
    * to countLimit, any other choice routes it to sizeLimit.
    */
   private static JComboBox countTypeCombo = null;
   
   /**
    * Groups modeRadioA and modeRadioB; saveSettings reads limitMode from the action command of
    * this group's selection.
    */
   private static ButtonGroup limitModeGroup = null;  
   
   /**
    * Mirrors enabledFlag and is written back to Settings.enabled on save.
    */
   private static JCheckBox enabledCheck = null;
 
   /**
    * Holds the two localized style entries; the selected string is saved as styleChoice.
    */
   private static JComboBox styleCombo = null;

   /**
    * Mirrors autoStart and is written back to Settings.autoStart on save.
    */
   private static JCheckBox autoStartCheck = null;
   
   /**
    * Shows the mode icon and a description text chosen from modeChoice in buildModeSection; other
    * classes reach it through getIconLabel.
    */
   private static JLabel iconLabel = null;

   /**
    * Mode radio for the localized labelTable[47] option; refreshControls selects it when
    * modeChoice matches none of the other three options.
    */
   private static JRadioButton noneRadio = null;

   /**
    * Mode radio for the localized labelTable[31] option.
    */
   private static JRadioButton firstRadio = null;

   /**
    * Mode radio for the localized labelTable[30] option.
    */
   private static JRadioButton secondRadio = null;

   /**
    * Mode radio for the localized labelTable[29] option.
    */
   private static JRadioButton thirdRadio = null;
   
   /**
    * Groups the four mode radios; the selection's action command becomes modeChoice on save.
    */
   private static ButtonGroup modeGroup = null;
   
   /**
    * Separator choices come from Messages.dateSeparators; the selected item is saved as
    * dateSeparator.
    */
   private static JComboBox separatorCombo = null;
   
   /**
    * Holds sample dates formatted by DateFormats; refreshDateChoices rebuilds it, and saveSettings
    * passes its selected index to DateFormats.patternFor.
    */
   private static JComboBox dateFormatCombo = null;
   
   /**
    * Date-format radio labelled formatKeyA; saveSettings maps it to labelTable[27].
    */
   private static JRadioButton formatRadioA = null;
   
   /**
    * Date-format radio labelled formatKeyB; saveSettings maps it to labelTable[28].
    */
   private static JRadioButton formatRadioB = null;
   
   /**
    * Date-format radio labelled formatKeyC; it is also the fallback that saveSettings maps to
    * labelTable[26].
    */
   private static JRadioButton formatRadioC = null;
   
   /**
    * Groups the three format radios; saveSettings reads dateFormatChoice from its selection.
    */
   private static ButtonGroup formatGroup = null;   

   /**
    * Mirrors useDateFlag, which decides whether loadSettings takes date values from AppSettings.
    */
   private static JCheckBox useDateCheck = null;

   /**
    * When selected, updateFormatOptionsEnabled disables all four mode radios; its clicks reach
    * actionPerformed.
    */
   private static JCheckBox disableOptionsCheck = null;
 
   /**
    * Mirrors hiddenFlag and is written to Settings.hidden on save.
    */
   private static JCheckBox hiddenCheck = null;
  
   /**
    * While validateOnSave is set, its text must differ from the default username and have at least
    * 6 characters.
    */
   private static TextInputField usernameField = null;

   /**
    * While validateOnSave is set, its text must have at least 3 characters.
    */
   private static TextInputField keyField = null;

   /**
    * Parsed with Integer.parseInt on every save; text that is not a number, including empty text,
    * blocks the save.
    */
   private static TextInputField numberField = null;
   
   /**
    * Sits in inputColumn only while showPasswordCheck is selected; its content is saved only in
    * that case.
    */
   private static JPasswordField passwordField = null;

   /**
    * Selecting it shows the password row; left clear, the default password is stored on save.
    */
   private static JCheckBox showPasswordCheck = null;
   
   /** password label */
   private static JLabel passwordLabel = null;

   /**
    * Fixed 180x20 size, shared with other classes through getFieldSize; it is not scaled.
    */
   private static Dimension fieldSize = new Dimension(180, 20);
     
   /**
    * Stored limit-mode string; after a save with the second radio selected it is labelTable[8] or
    * labelTable[6], otherwise the selected radio's action command.
    */
   private static String limitMode = null;

   /**
    * Kept in 1..100 by the clamp in saveSettings.
    */
   private static int sampleCount = 0;

   /**
    * Raised to at least 1 by saveSettings; buildLimitSection shows values below 1 as 0.
    */
   private static int countLimit = 0;

   /**
    * Same rules as countLimit; which of the two countField edits is chosen by countTypeCombo.
    */
   private static int sizeLimit = 0;

   /**
    * Selected style string as read from and written to Settings.styleChoice.
    */
   private static String styleChoice = null;
 
   /**
    * Auto-start flag copied between Settings.autoStart and autoStartCheck.
    */
   private static boolean autoStart = false;
 
   /**
    * Copied between Settings.enabled and enabledCheck.
    */
   private static boolean enabledFlag = false;

   /**
    * Compared with the four localized mode labels to choose the selected radio and icon
    * description.
    */
   private static String modeChoice = null;

   /**
    * Initial state of disableOptionsCheck.
    */
   private static boolean lockFormat = false;
   
   /**
    * Initial state of hiddenCheck.
    */
   private static boolean hiddenFlag = false;

   /**
    * Loaded either from AppSettings through DateFormats.patternFor or from Settings.datePattern;
    * on save it is rebuilt from the combo index.
    */
   private static String datePattern = null;
  
   /**
    * Holds a labelTable id in loadSettings but a radio action command in saveSettings;
    * refreshControls reads the stored Settings value instead.
    */
   private static String dateFormatChoice = null;

   /**
    * Separator from AppSettings or Settings on load, and from separatorCombo on save.
    */
   private static String dateSeparator = null;

   /**
    * When set and AppSettings is available, loadSettings derives the date values from AppSettings
    * rather than from the stored ones.
    */
   private static boolean useDateFlag = false;

   /**
    * User-data username, checked on save only while validateOnSave is set.
    */
   private static String username = null;

   /**
    * Key value, required to have at least 3 characters on save only while validateOnSave is set.
    */
   private static String keyValue = null;

   /**
    * Numeric user-data value; saveSettings aborts when the field text does not parse as an int.
    */
   private static int numberValue = 0;
  
   /**
    * refreshControls sets it to an empty string when the stored password is the default; an empty
    * value unchecks showPasswordCheck.
    */
   private static String passwordValue = null;

   /**
    * Set only when the dialog opens at page 3; cleared by OK, Cancel, Reset and closing the
    * window, so later opens skip the user-data checks.
    */
   private static boolean validateOnSave = false;

   /** date format option labels */
   private static final String formatKeyA = Messages.localize(decode(toChars("")));
   /**
    * formatKeyB and formatKeyC label the other two format radios; loadSettings passes a key to
    * DateFormats.patternFor, and saveSettings compares radio action commands against the keys.
    */
   private static final String formatKeyB = Messages.localize(decode(toChars("")));
   private static final String formatKeyC = Messages.localize(decode(toChars("")));

   // encoded strings, decoded at class load
   private static final String[] labelTable = { decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")) };

   /**
    * Constructs the options dialog object.
    */
   private OptionsDialog(Frame owner) {
      // The dialog is modal, so setVisible(true) in openAtPage blocks until OK, Cancel or the
      // close box hides it.
      super(owner, Messages.localize(labelTable[0]), true);
      buildUi();
      // Closing the window acts like Cancel: the user-data check is dropped and result becomes 2.
      addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {
            // Clearing the flag here stops the next ordinary open from enforcing the user-data
            // checks.
            validateOnSave = false;
            OptionsDialog.result = 2;
         }
      });
   }

   /**
    * Opens the options dialog.
    *
    * @param parent parent frame
    *
    * @return true if the dialog was shown or is already open, false otherwise
    */
   public static boolean open(Frame parent) {
      // Opens at the first page, which is the limits page.
      return openAtPage(parent, 0);
   }

   /**
    * Opens the options dialog at the specified page.
    *
    * @param parent parent frame
    * @param page number of settings page to go
    *
    * @return true if the dialog was shown or is already open, false otherwise
    */
   public static boolean openAtPage(Frame parent, int page) {
      // A result of 0 means the dialog is already showing; returning here avoids reloading
      // settings under the open dialog.
      if (OptionsDialog.result == 0) {
         return true;
      }

      // Static values must be filled before the constructor builds controls or refreshControls
      // copies them in, since both read these fields.
      boolean success = loadSettings();

      if (success) {
         OptionsDialog.result = 0;

         // The first open builds the instance, and buildUi ends with refreshControls, so only
         // later opens need the refresh in the else branch; with DebugFlags.enabled the first open
         // refreshes twice.
         if (null == instance) {
            instance = new OptionsDialog(parent);

            if (DebugFlags.enabled) {
               refreshControls();
            }
         } else {
            refreshControls();
         }

         // validate user data fields when opening at the fourth page
         if (3 == page) {
            validateOnSave = true;
         }

         // showPage also selects the matching list entry, so the navigation list always marks the
         // page being opened.
         instance.showPage(page);

         instance.setLocationRelativeTo(parent);
         // Blocks until the dialog is hidden; the method then returns true however it was closed,
         // and callers tell OK (1) from cancel (2) through result.
         instance.setVisible(true);

         return true;
      } else {
         // Marks the dialog as not open when loading fails.
         OptionsDialog.result = 2;

         return false;
      }
   }

   /**
    * Loads the settings required by this dialog.
    * @return always true
    */
   private static boolean loadSettings() {
      // Read once so every branch below sees the same flag value.
      boolean debug = DebugFlags.enabled;
 
      limitMode = Settings.limitMode().getValue();
      sampleCount = Settings.sampleCount().getValue();
      countLimit = Settings.countLimit().getValue();
      sizeLimit = Settings.sizeLimit().getValue();
      styleChoice = Settings.styleChoice().getValue();
      autoStart = Settings.autoStart().getValue();
      enabledFlag = Settings.enabled().getValue();
      modeChoice = Settings.modeChoice().getValue();
      lockFormat = Settings.lockFormat().getValue();
      hiddenFlag = Settings.hidden().getValue();
      useDateFlag = Settings.useDate().getValue();

      // Can be null, in which case the stored date values are used even when useDateFlag is set.
      AppSettings appSettings = SPVFrame.getSettings();

      if (useDateFlag && null != appSettings) {
         DateFormatConfig df = appSettings.getDateFormatConfig();
         String formatId; 

         // Maps the app's first format to a key and a labelTable id, for example
         // DATE_FORMAT_DIFFICULT gives formatKeyB and labelTable[28]; with the debug flag every
         // case maps to formatKeyC and labelTable[26].
         switch (df.getFormatFirst()) {
         case DATE_FORMAT_MEDIUM:
            formatId = formatKeyA;
            dateFormatChoice = labelTable[27];

            if (debug) {
               formatId = formatKeyC;
               dateFormatChoice = labelTable[26];
            }

            break;

         case DATE_FORMAT_DIFFICULT:
            formatId = formatKeyB;
            dateFormatChoice = labelTable[28];

            if (debug) {
               formatId = formatKeyC;
               dateFormatChoice = labelTable[26];
            }

            break;

         default:
            formatId = formatKeyC;
            dateFormatChoice = labelTable[26];

            break;
         }

         // Pattern and separator from AppSettings replace the stored values.
         datePattern = DateFormats.patternFor(df.getValue(), formatId);
         dateSeparator = df.getDateSeparator();

         // With the debug flag, the stored values overwrite the ones just derived from
         // AppSettings.
         if (debug) {
            datePattern = Settings.datePattern().getValue();
            dateSeparator = Settings.dateSeparator().getValue();
            dateFormatChoice = Settings.dateFormatChoice().getValue();
         }
      } else {
         datePattern = Settings.datePattern().getValue();
         dateSeparator = Settings.dateSeparator().getValue();
         dateFormatChoice = Settings.dateFormatChoice().getValue();
      }

      username = Settings.username().getValue();
      keyValue = Settings.keyValue().getValue();
      numberValue = Settings.numberValue().getValue();
      passwordValue = Settings.password().getValue();
 
      // Rebuilds the date combo for the current radio; on the very first load the combo does not
      // exist yet, and refreshDateChoices returns at once.
      refreshDateList();

      return true;
   }

   /**
    * Saves the settings used by this dialog.
    *
    * @return true to exit the dialog box, false otherwise
    */
   private static boolean saveSettings() {
      boolean debug = DebugFlags.enabled;

      // 0. validate user data settings
      username = usernameField.getText();
      // Text fields are read before any check, so the static fields hold the edited values even
      // when the save is rejected.
      keyValue = keyField.getText();
      try {
         // A parse failure shows message 20 and returns false before anything is written to
         // Settings, leaving the dialog open.
         numberValue = Integer.parseInt(numberField.getText());
      } catch (NumberFormatException e) {
         MessageBox.showMessage(20, labelTable[49]);

         return false;
      }

      if (validateOnSave) {

         // Example: a username of 5 characters, or any key shorter than 3, shows message 20 and
         // keeps the dialog open.
         if (username.equals(Settings.username().getDefaultValue()) || username.length() < 6 || keyValue.length() < 3) {
              MessageBox.showMessage(20, labelTable[49]);

            return false;
         }
      }

      // 1. password
      if (showPasswordCheck.isSelected()) {
         // The typed password is kept only while the check box is selected; with the debug flag,
         // or with the box clear, the default password is stored instead.
         passwordValue = new String(passwordField.getPassword());

         if (debug) {
            passwordValue = Settings.password().getDefaultValue();
         }
      } else {
         passwordValue = Settings.password().getDefaultValue();
      }

      // 2. download limit
      limitMode = limitModeGroup.getSelection().getActionCommand();

      // Only for the second limit radio: the combo decides which limit the field sets. Example:
      // the labelTable[3] entry with text "5" sets countLimit to 5 and the mode to labelTable[8];
      // empty text gives 1. The other limit keeps its previous value.
      if (limitMode.equals(Messages.localize(labelTable[16]))) {
         String value = (String) countTypeCombo.getSelectedItem();
         String countText = countField.getText();

         if (value.equals(Messages.localize(labelTable[3]))) {
            countLimit = (countText.length()>0)?Integer.parseInt(countText):1;
            limitMode = labelTable[8];

            if (debug) {
               sizeLimit = (countText.length()>0)?Integer.parseInt(countText):1;
               limitMode = labelTable[6];
            }
         } else {
            sizeLimit = (countText.length()>0)?Integer.parseInt(countText):1;
            limitMode = labelTable[6];
         }
      }

      // Empty text becomes 1; larger values are clamped to 100 further down.
      String sampleText = OptionsDialog.sampleCountField.getText();
      sampleCount = (sampleText.length()>0)?Integer.parseInt(sampleText):1;
      styleChoice = (String) styleCombo.getSelectedItem();
      autoStart = autoStartCheck.isSelected();
      enabledFlag = enabledCheck.isSelected();

      // 3. set icon mode
      modeChoice = modeGroup.getSelection().getActionCommand();
      lockFormat = disableOptionsCheck.isSelected();
      hiddenFlag = hiddenCheck.isSelected();


      // 4. store date format
      String formatId; 
      // Maps the format radio to an id: formatKeyA gives labelTable[27], formatKeyB gives
      // labelTable[28], anything else gives labelTable[26], and the debug flag forces
      // labelTable[26].
      dateFormatChoice = formatGroup.getSelection().getActionCommand();

      if (dateFormatChoice.equals(formatKeyA)) {
         formatId = labelTable[27];

         if (debug) {
            formatId = labelTable[26];
         }
      } else if (dateFormatChoice.equals(formatKeyB)) {
         formatId = labelTable[28];

         if (debug) {
            formatId = labelTable[26];
         }
      } else {
         formatId = labelTable[26];
      }

      // Stored here, ahead of the block of writes below; every early return lies above this line,
      // so a rejected save never reaches it.
      Settings.dateFormatChoice().setValue(formatId);
      // The pattern is chosen by the combo's position, not its text, together with the format id.
      datePattern = DateFormats.patternFor(dateFormatCombo.getSelectedIndex(), formatId);

      dateSeparator = (String)separatorCombo.getSelectedItem();
      useDateFlag = useDateCheck.isSelected();

      // sanity checks
      // sampleCount [1-100]
      if (sampleCount < 1) {
         sampleCount = 1;
      }

      if (sampleCount > 100) {
         sampleCount = 100;
      }

      // countLimit >= 1
      countLimit = ((countLimit < 1)?1:countLimit);

      // sizeLimit >= 1
      sizeLimit = ((sizeLimit < 1)?1:sizeLimit);

      // All other settings are written only after every check above has passed.
      Settings.limitMode().setValue(limitMode);
      Settings.sampleCount().setValue(sampleCount);
      Settings.countLimit().setValue(countLimit);
      Settings.sizeLimit().setValue(sizeLimit);
      Settings.styleChoice().setValue(styleChoice);
      Settings.autoStart().setValue(autoStart);
      Settings.enabled().setValue(enabledFlag);
      Settings.modeChoice().setValue(modeChoice);
      Settings.datePattern().setValue(datePattern);
      Settings.dateSeparator().setValue(dateSeparator);

      Settings.useDate().setValue(useDateFlag);
      Settings.lockFormat().setValue(lockFormat);
      Settings.hidden().setValue(hiddenFlag); 
      Settings.username().setValue(username);
      Settings.keyValue().setValue(keyValue);
      Settings.numberValue().setValue(numberValue);
      Settings.password().setValue(passwordValue);

      return true;
   }

   /**
    * Handles button clicks.
    * @param e action event
    */
   public void actionPerformed(ActionEvent e) {
      // Commands are checked in turn; without the debug flag each handled command returns, and
      // with it control falls through to the later checks.
      boolean debug = DebugFlags.enabled;
      String cmd = e.getActionCommand();

      // Cancel hides the dialog with result 2, and this branch itself writes nothing to Settings.
      if (cmd.equals(cancelCommand)) {
         validateOnSave = false;
         setVisible(false);
         OptionsDialog.result = 2;

         if (!debug) {
        	 return;
         }
      }

      if (cmd.equals(okCommand)) {
         // validate and save settings
         if (!saveSettings()) {
            return;
         }

         // exit dialog box
         validateOnSave = false;
         setVisible(false);
         // Set after hiding, so callers blocked in openAtPage see 1 once setVisible returns.
         OptionsDialog.result = 1;

         if (!debug) {
        	 return;
         }
      }

      if (cmd.equals(resetCommand)) {
         validateOnSave = false;
         // Yes resets all four pages, No resets only the page on screen, and Cancel or closing the
         // prompt matches neither case and changes nothing.
         int result = JOptionPane.showConfirmDialog(this,
               Messages.localize(labelTable[41]) +
               Messages.localize(labelTable[37]), Messages
               .localize(labelTable[39]), JOptionPane.YES_NO_CANCEL_OPTION);

         switch (result) {
         case JOptionPane.YES_OPTION:
            // Without the debug flag each call resets one page, then reloads and refreshes; with
            // it, resetSettings(0) already falls through all four pages.
            resetSettings(0);
            resetSettings(1);
            resetSettings(2);
            resetSettings(3);
 
            // The page's controls were changed by refreshControls, so it is laid out and painted
            // again.
            currentPage.revalidate();
            currentPage.repaint();

            if (debug) {
               resetSettings(pageIndex);
               currentPage.revalidate();
               currentPage.repaint();
            }

            break;

         case JOptionPane.NO_OPTION:
            resetSettings(pageIndex);
            currentPage.revalidate();
            currentPage.repaint();
            break;

         }

         if (!debug) {
        	 return;
         }
      }

      // Matches the lock-format check box, which was created with this localized label and
      // registered with this listener.
      if (cmd.equals(Messages.localize(labelTable[38]))) {
         updateFormatOptionsEnabled();
         if (disableOptionsCheck.isSelected()) {

            // Message 10 is shown only when the lock is switched on.
            MessageBox.showMessage(10, labelTable[40]);
         }
      }
   }

   private static void updateFormatOptionsEnabled() {
      // The four mode radios are enabled only while the lock box is clear; refreshControls also
      // calls this after loading lockFormat.
      boolean enabled = !disableOptionsCheck.isSelected();
      noneRadio.setEnabled(enabled);
      firstRadio.setEnabled(enabled);
      secondRadio.setEnabled(enabled);
      thirdRadio.setEnabled(enabled);
   }

   /**
    * Displays the specified settings page.
    * @param pageNo page no.
    */
   private void showPage(int pageNo) {
      boolean debug = DebugFlags.enabled;

      // The old page is removed first so that only one page sits in the content area.
      if (null != currentPage) {
         getContentPane().remove(currentPage);
      }

      pageIndex = pageNo;

      // Pages 0–3 are limits, mode, date and user data; with the debug flag, 0–2 also show
      // userDataPage, and any other number re-adds the previous page.
      switch (pageIndex) {
      // limits page
      case 0: {
         currentPage = limitPage;

         if (debug) {
            currentPage = userDataPage;
         }

         break;
      }

      // mode page
      case 1: {
         currentPage = modePage;

         if (debug) {
            currentPage = userDataPage;
         }

         break;
      }

      // date page
      case 2: {
         currentPage = datePage;

         if (debug) {
            currentPage = userDataPage;
         }

         break;
      }

      // user data page
      case 3: {
         currentPage = userDataPage;

         break;
      }
      }

      // Uses the same layout constraint string that buildUi uses for the page area.
      getContentPane().add(currentPage, labelTable[20]);

      // If the index changes, the list fires valueChanged, which calls showPage again with the
      // same index; that second call changes no selection, so it stops there.
      sectionList.setSelectedIndex(pageIndex);

      currentPage.revalidate();
      currentPage.repaint();
   }

   /**
    * Updates the settings page based on the currently selected navigation item.
    */
   public void valueChanged(ListSelectionEvent e) {
      // Also runs on selections made by showPage itself; a cleared selection gives -1, which keeps
      // the previous page.
      int idx = OptionsDialog.sectionList.getSelectedIndex();
      showPage(idx);
   }

   /**
    * Resets the settings for the specified page to the default value.
    * @param pageNo page number
    */
   private void resetSettings(int pageNo) {
      boolean debug = DebugFlags.enabled;

      // Without the debug flag each case resets its page, reloads and returns; with it the missing
      // breaks make page n reset every page from n to 3.
      switch (pageNo) {
      case 0: {
         Settings.limitMode().reset();
         Settings.sampleCount().reset();

         Settings.countLimit().reset();
         Settings.sizeLimit().reset();

         Settings.styleChoice().reset();
         Settings.autoStart().reset();
         Settings.enabled().reset();

         if (!debug) {
            loadSettings();
            refreshControls();

            return;
         }
      }

      // with the flag set, each page also resets the following ones
      case 1: {
         Settings.modeChoice().reset();
         Settings.lockFormat().reset();

         Settings.hidden().reset();

         if (!debug) {
            loadSettings();
            refreshControls();

            return;
         }
      }

      case 2: {
         // date and separator format
         Settings.datePattern().reset();
         Settings.dateSeparator().reset();
         Settings.dateFormatChoice().reset();
         Settings.useDate().reset();

         if (!debug) {
            loadSettings();
            refreshControls();

            return;
         }
      }

      case 3: {
         Settings.username().reset();
         Settings.keyValue().reset();
         Settings.numberValue().reset();
         Settings.password().reset();

         // Case 3 always reloads and returns, so the lines after the switch are reached only for a
         // page number outside 0–3, which reloads without resetting.
         loadSettings();
         refreshControls();

         return;
      }
      }

      loadSettings();
      refreshControls();
   }

   /**
    * Refreshes the dialog controls.
    */
   private static void refreshControls() {
      // Needs both the controls from buildUi and the values from loadSettings.
      boolean debug = DebugFlags.enabled;

      // 1. limits
      boolean limited = limitMode.equals(Messages.localize(labelTable[7]));
      modeRadioA.setSelected(limited);
      modeRadioB.setSelected(!limited);

      OptionsDialog.sampleCountField.setText(Integer.toString(sampleCount));

      // The count field shows sizeLimit with the labelTable[14] entry when the stored mode is
      // labelTable[6], otherwise countLimit with the labelTable[3] entry; the debug flag always
      // takes the countLimit view.
      if (limitMode.equals(labelTable[6])) {
         countField.setText(Integer.toString(sizeLimit));
         countTypeCombo.setSelectedItem(Messages.localize(labelTable[14]));

         if (debug) {
            countField.setText(Integer.toString(countLimit));
            countTypeCombo.setSelectedItem(Messages.localize(labelTable[3]));
         }
      } else {
         countField.setText(Integer.toString(countLimit));
         countTypeCombo.setSelectedItem(Messages.localize(labelTable[3]));
      }

      styleCombo.setSelectedItem(styleChoice);
      autoStartCheck.setSelected(autoStart);
      enabledCheck.setSelected(enabledFlag);

      // 2. mode options
      if (modeChoice.equals(Messages.localize(labelTable[31]))) {
         firstRadio.setSelected(true);

         if (debug) {
            noneRadio.setSelected(true);
         }
      } else if (modeChoice.equals(Messages.localize(labelTable[30]))) {
         secondRadio.setSelected(true);

         if (debug) {
            noneRadio.setSelected(true);
         }
      } else if (modeChoice.equals(Messages.localize(labelTable[29]))) {
         thirdRadio.setSelected(true);

         if (debug) {
            noneRadio.setSelected(true);
         }
      } else {
         noneRadio.setSelected(true);
      }

      // load format from settings 
      String patternId = Settings.dateFormatChoice().getValue(); 
      formatRadioA.setSelected(patternId.equals(labelTable[27]));
      formatRadioB.setSelected(patternId.equals(labelTable[28]));
      formatRadioC.setSelected(patternId.equals(labelTable[26]));

      // -1 means no stored combo index, so the default pattern for the format id is selected by
      // text instead.
      int saved = DateFormats.currentFormatKey();
 
      if (saved != -1) {
         dateFormatCombo.setSelectedIndex(saved);

         if (debug) {
            patternId = Settings.dateFormatChoice().getValue(); 
            dateFormatCombo.setSelectedItem(DateFormats.defaultPattern(patternId));
         }
      } else {
         patternId = Settings.dateFormatChoice().getValue(); 
         dateFormatCombo.setSelectedItem(DateFormats.defaultPattern(patternId));
      }

      // The separator is also taken from Settings here rather than from the dateSeparator field.
      String separatorChar = Settings.dateSeparator().getValue();
      separatorCombo.setSelectedItem(separatorChar);

      disableOptionsCheck.setSelected(lockFormat);
      updateFormatOptionsEnabled();

      hiddenCheck.setSelected(hiddenFlag);

      // 3. user data
      usernameField.setText(username);
      keyField.setText(keyValue);
      numberField.setText(Integer.toString(numberValue));

      // A default password is shown as empty, which also unchecks showPasswordCheck on the next
      // line.
      if (Settings.password().isDefault()) {
         passwordValue = "";
      }

      showPasswordCheck.setSelected(!passwordValue.equals(""));
      passwordField.setText(passwordValue);

      // Adds or removes the password row to match the check box just set.
      updatePasswordVisibility();
   }

   /**
    * Constructs the options dialog ui.
    *
    */
   private void buildUi() {
      setResizable(false);
      // Fixed size scaled by the startup helper; the dialog cannot be resized.
      setSize((int)AppStartupHelper.scaleValue(430), (int)AppStartupHelper.scaleValue(320));

      // Navigation panel
      Vector v = new Vector();
      // List order must match the page numbers in showPage: limits, mode, date, user data.
      v.add(Messages.localize(labelTable[23])); 
      v.add(Messages.localize(labelTable[25])); 
      v.add(Messages.localize(labelTable[24])); 
      v.add(Messages.localize(labelTable[22])); 

      sectionList = new JList(v);

      JScrollPane sp = new JScrollPane(sectionList);
      sp.setPreferredSize(new Dimension(120, 40)); 
      sp.setAlignmentX(JScrollPane.LEFT_ALIGNMENT);

      JPanel menuPanel = new JPanel();
      menuPanel.setLayout(new BoxLayout(menuPanel, BoxLayout.PAGE_AXIS));

      JLabel menuLabel = new JLabel(Messages.localize(labelTable[18]));
      menuLabel.setLabelFor(sectionList);

      menuPanel.add(menuLabel);
      menuPanel.add(Box.createRigidArea(new Dimension(0, 5)));

      menuPanel.add(sp);
      menuPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

      // Builds every page from the static values, which is why openAtPage loads them before it
      // constructs the dialog.
      buildFields();
      // Runs before the list listener is registered below, so selecting entry 0 here does not call
      // back into showPage.
      showPage(0);

      JPanel buttonPanel = new JPanel();
      buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
      buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
      buttonPanel.add(Box.createHorizontalGlue());

      JButton resetButton = createButton(resetCommand);
      JButton cancelButton = createButton(cancelCommand);
      JButton okButton = createButton(okCommand);

      buttonPanel.add(resetButton);
      buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
      buttonPanel.add(okButton);
      buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
      buttonPanel.add(cancelButton);

      Container cp = getContentPane();
      // Navigation, page and buttons go into three regions of the content pane, named by
      // labelTable[21], [20] and [19].
      cp.add(menuPanel, labelTable[21]);
      cp.add(currentPage, labelTable[20]);
      cp.add(buttonPanel, labelTable[19]);

      sectionList.addListSelectionListener(this);
      // Pressing Enter in the dialog triggers OK.
      getRootPane().setDefaultButton(okButton);

      refreshControls();
   }

   /**
    * Builds the settings fields.
    *
    */
   private void buildFields() {
      // Fields are 1.3 times wider for supported locales; for example, if the scaled value is 220,
      // the width becomes 286.
      double widthFactor = AppStartupHelper.isSupportedLocale() ? 1.3 : 1;

      Dimension size = new Dimension(
          (int)(AppStartupHelper.scaleValue(220) * widthFactor), 30);

      int gap = 12;

      buildLimitSection(size, gap);
      buildModeSection(size, gap);
      buildDateSection(size, gap);
      buildUserDataSection(size, gap); 
   }

   /**
    * Builds the 'user data' panel.
    * @param size field size
    * @param gap gap between fields
    */
   private void buildUserDataSection(Dimension size, int gap) {
      userDataPage = newPage();

      // Column sizes pass through the same scaling as the dialog size.
      int labelWidth = (int)AppStartupHelper.scaleValue(65);
      int inputWidth = (int)AppStartupHelper.scaleValue(160);
      int columnHeight = (int)AppStartupHelper.scaleValue(150);
      int labelGap = (int)AppStartupHelper.scaleValue(15);
      
      labelColumn = new FormPanel(new Dimension(labelWidth, columnHeight), 1);
      inputColumn = new FormPanel(new Dimension(inputWidth, columnHeight), 1);
      rowPanel = new FormPanel(
            new Dimension((int) size.getWidth(), 200),
            0);
    
      // first text field
      labelColumn.addComponent(AppStartupHelper.createVerticalStrut((int)AppStartupHelper.scaleValue(4)));
      // A small strut above the first label and a labelGap strut after each label keep the labels
      // level with their fields.
      labelColumn.addLabel(Messages.localize(labelTable[35]));     
      labelColumn.addComponent(AppStartupHelper.createVerticalStrut(labelGap));
      usernameField = new TextInputField(this, null);
    
      inputColumn.addComponent(usernameField);
      inputColumn.addComponent(AppStartupHelper.defaultVerticalSpacer());

      // second text field
      labelColumn.addLabel(Messages.localize(labelTable[34]));
      labelColumn.addComponent(AppStartupHelper.createVerticalStrut(labelGap));
      keyField = new TextInputField(this, null);
      inputColumn.addComponent(keyField);
      inputColumn.addComponent(AppStartupHelper.defaultVerticalSpacer());

      // numeric field
      labelColumn.addLabel(Messages.localize(labelTable[36]));
      labelColumn.addComponent(AppStartupHelper.createVerticalStrut(labelGap));
      numberField = new TextInputField(this, null);
    
      inputColumn.addComponent(numberField);
      inputColumn.addComponent(AppStartupHelper.defaultVerticalSpacer());

      // password field
      passwordField = new PasswordInputField(this, null);
      // Turns input methods on for the password field.
      passwordField.enableInputMethods(true);
      
      showPasswordCheck = new JCheckBox(Messages.localize(labelTable[33]));
      showPasswordCheck.addActionListener(new PasswordToggleListener(this));
 
      // password label
      StringBuilder s = new StringBuilder();

      // The label gets the same labelTable[11] suffix that the limit radios receive.
      s.append(Messages.localize(labelTable[32]));
      s.append(labelTable[11]);

      passwordLabel = new JLabel(s.toString());

     rowPanel.addComponent(labelColumn);
     rowPanel.addComponent(inputColumn);

      // The password label and field are not added here; updatePasswordVisibility places them at
      // the end of the columns.
      userDataPage.addComponents(new Component[] {
            createBoldLabel(Messages.localize(labelTable[22])),
            Box.createVerticalStrut(gap),
            rowPanel,
            showPasswordCheck });
   }
     
   /**
    * Reads the check box on each call, so it has to run after every change to showPasswordCheck;
    * refreshControls and refreshPasswordVisibility both call it.
    */
   private static void updatePasswordVisibility() {
      // show password field only when the check box is selected
      if (showPasswordCheck.isSelected()) {
         labelColumn.addComponent(passwordLabel);
         inputColumn.addComponent(passwordField);

         // With the debug flag the row is removed again right after being added, so it stays
         // hidden.
         if (DebugFlags.enabled) {
            labelColumn.remove(passwordLabel);
            inputColumn.remove(passwordField);
         }
      } else {
         labelColumn.remove(passwordLabel);
         inputColumn.remove(passwordField);
      }

      // Both panels are laid out again so the added or removed row shows at once.
      labelColumn.revalidate();
      labelColumn.repaint();

      rowPanel.revalidate();
      rowPanel.repaint();
   }

   /**
    * Builds the download limit section.
    * @param size field size
    * @param gap field gap
    */
   private void buildLimitSection(Dimension size, int gap) {
      // Reads the static values filled by loadSettings to set the initial state of the controls.
      limitPage = newPage();

      // 1. limit type selection
      FormPanel fp1 = new FormPanel(size, 0);
      FormPanel fp2 = new FormPanel(size, 0);
      FormPanel fp3 = new FormPanel(size, 0);
      FormPanel fp4 = new FormPanel(size, 0);
      FormPanel fp5 = new FormPanel(size, 0);
      

      boolean firstSelected = limitMode.equals(Messages.localize(labelTable[7]));

      modeRadioA = fp1.addRadioButton(Messages.localize(labelTable[7]), firstSelected);

      // The localized radio text gets the labelTable[11] suffix appended.
      StringBuffer s = new StringBuffer(modeRadioA.getText());
      s.append(labelTable[11]);

      modeRadioA.setText(s.toString());
      fp1.addLabel(Messages.localize(labelTable[17]));

      sampleCountField = fp1.addNumberField(Integer.toString(sampleCount), 1, 100, 3);
      fp1.addLabel(Messages.localize(labelTable[9]));
      fp1.setLayout(new BoxLayout(fp1, BoxLayout.X_AXIS));

      // Values below 1 are shown as 0 on the page; for example -5 becomes 0, and saveSettings
      // later raises it to 1.
      countLimit = countLimit < 1 ? 0 : countLimit;
      sizeLimit = sizeLimit < 1 ? 0 : sizeLimit;

      // This first selection is replaced by the explicit setSelected calls further down.
      modeRadioB = fp2.addRadioButton(Messages.localize(labelTable[16]),
            limitMode.equals(labelTable[8])
            || limitMode.equals(labelTable[6]));

      s = new StringBuffer(modeRadioB.getText());
      s.append(labelTable[11]);
      modeRadioB.setText(s.toString());

      fp2.addLabel(Messages.localize(labelTable[5]));

      Vector v = new Vector();
      v.add(Messages.localize(labelTable[3]));
      v.add(Messages.localize(labelTable[14]));

      String countText = "";
      String defaultLabel = "";

      // Chooses which limit the shared field shows, by the same rule that refreshControls uses.
      if (limitMode.equals(labelTable[6])) {
         countText = Integer.toString(sizeLimit);
         defaultLabel = Messages.localize(labelTable[14]);

         if (DebugFlags.enabled) {
            countText = Integer.toString(countLimit);
            defaultLabel = Messages.localize(labelTable[3]);
         }
      } else {
         countText = Integer.toString(countLimit);
         defaultLabel = Messages.localize(labelTable[3]);
      }

      countField = fp2.addNumberField(countText, 1, 100, 3);
      fp2.addLabel(" ");

      countTypeCombo = fp2.addComboBox(v, defaultLabel);
      // Changes of the count type are handled by ComboItemListener, which has access to
      // getCountField and the limit getters.
      countTypeCombo.addItemListener(new ComboItemListener(this));

      // Sets the two radios explicitly as opposites, overriding the initial flags.
      boolean limited = limitMode.equals(Messages.localize(labelTable[7]));
      modeRadioA.setSelected(limited);
      modeRadioB.setSelected(!limited);

      limitModeGroup = new ButtonGroup();
      limitModeGroup.add(modeRadioA);
      limitModeGroup.add(modeRadioB);

      // 2. enabled flag
      enabledCheck = fp3.addCheckBox(Messages.localize(labelTable[13]), enabledFlag);

      // 3. style
      v = new Vector();
      v.add(Messages.localize(labelTable[1]));
      v.add(Messages.localize(labelTable[4]));

      fp4.addLabel(Messages.localize(labelTable[2]));
      styleCombo = fp4.addComboBox(v, styleChoice);

      // 4. auto start
      fp4.addLabel(Messages.localize(labelTable[15]));
      autoStartCheck = fp5.addCheckBox(Messages.localize(labelTable[12]), autoStart);

      limitPage.addComponents(new Component[] {
            createBoldLabel(Messages.localize(labelTable[10])),
            Box.createVerticalStrut(gap), fp1,
            fp2, fp3, fp4, fp5 });
   }

   /**
    * Builds the mode selection section.
    * @param size field size
    * @param gap field gap
    */
   private void buildModeSection(Dimension size, int gap) {
      boolean debug = DebugFlags.enabled;

      ImageIcon icon = null;
      String iconDescription = "";

      modePage = newPage();

      // mode icon
      FormPanel fp1 = new FormPanel(size, 0);

      // The first option is the "none" choice; the other three each have an icon name.
      String option1 = Messages.localize(labelTable[47]);
      String option2 = Messages.localize(labelTable[31]);
      String option3 = Messages.localize(labelTable[30]);
      String option4 = Messages.localize(labelTable[29]);

      iconDescription = "";

      // without the flag the first match wins, with it the last one
      iconSelection: {
         if (modeChoice.equals(option1)) {
            iconDescription = "";

            if (!debug) {
               break iconSelection;
            }
         }

         if (modeChoice.equals(option2)) {
            iconDescription = firstIconName;

            if (!debug) {
               break iconSelection;
            }
         }

         if (modeChoice.equals(option3)) {
            iconDescription = secondIconName;

            if (!debug) {
               break iconSelection;
            }
         }

         if (modeChoice.equals(option4)) {
            iconDescription = OptionsDialog.thirdIconName;
         }
      }

      // The same image file is loaded for every choice; only the description text changes.
      icon = new ImageIcon(AppStartupHelper.getDataDir() + labelTable[46]);
      iconLabel = fp1.addIconLabel(iconDescription, icon);

      // A radio starts selected only when modeChoice equals its label; if none match,
      // refreshControls later selects noneRadio.
      noneRadio = fp1.addRadioButton(option1, modeChoice.equals(option1));
      firstRadio = fp1.addRadioButton(option2, modeChoice.equals(option2));
      secondRadio = fp1.addRadioButton(option3, modeChoice.equals(option3));
      thirdRadio = fp1.addRadioButton(option4, modeChoice.equals(option4));

      modeGroup = new ButtonGroup();
      modeGroup.add(noneRadio);
      modeGroup.add(firstRadio);
      modeGroup.add(secondRadio);
      modeGroup.add(thirdRadio);

      // Each mode radio has its own listener class.
      noneRadio.addActionListener(new NoneModeListener(this));
      firstRadio.addActionListener(new FirstModeListener(this));
      secondRadio.addActionListener(new SecondModeListener(this));
      thirdRadio.addActionListener(new ThirdModeListener(this));

      // lock format
      FormPanel fp2 = new FormPanel(size, 0);
      disableOptionsCheck = fp2.addCheckBox(Messages.localize(labelTable[38]),
            lockFormat);
      // Clicks on the lock box go to actionPerformed, which updates the radios and may show a
      // message.
      disableOptionsCheck.addActionListener(this);

      // hidden flag
      FormPanel fp3 = new FormPanel(size, 0);
      hiddenCheck = fp3.addCheckBox(Messages.localize(labelTable[48]), hiddenFlag);

      modePage.addComponents(new Component[] {
            createBoldLabel(Messages.localize(labelTable[45])),
            Box.createVerticalStrut(gap), iconLabel,
            noneRadio, firstRadio, secondRadio, thirdRadio, fp2, fp3 });

      return;
   }

   /**
    * Builds the date format selection section.
    *
    * @param size field size
    * @param gap field gap
    */
   private void buildDateSection(Dimension size, int gap) {
      // 1. create panel
      datePage = newPage();

      // 2. create header
      JLabel header = createBoldLabel(Messages.localize(labelTable[24]));
      datePage.add(header);
      datePage.add(Box.createVerticalStrut(gap));

      // 3. create switches
      datePage.addLabel(Messages.localize(labelTable[44]));
 
      // All three radios start unselected; refreshControls selects one from the stored format id.
      formatRadioA = datePage.addRadioButton(formatKeyA, false);
      formatRadioB = datePage.addRadioButton(formatKeyB, false);
      formatRadioC = datePage.addRadioButton(formatKeyC, false);

      // 4. attach listeners	 
      DateFormatListener dl = new DateFormatListener(this);

      formatRadioA.addActionListener(dl);
      formatRadioB.addActionListener(dl);
      formatRadioC.addActionListener(dl);

      // 5. group switches
      formatGroup = new ButtonGroup();
      formatGroup.add(formatRadioA);
      formatGroup.add(formatRadioB);
      formatGroup.add(formatRadioC);  

      // 6. format and separator choices
      Vector v = null;

      String pattern = Settings.datePattern().getValue();
      String shortSeparator = Settings.dateSeparator().getValue();

      // The samples are built from today's date and the stored format choice; refreshDateChoices
      // rebuilds them when the choice changes.
      v = DateFormats.formatAll(Calendar.getInstance().getTime(), Settings.dateFormatChoice().getValue());

      FormPanel datePanel = new FormPanel(size, 0);

      // The stored pattern is used as the initial combo selection.
      dateFormatCombo = datePanel.addComboBox(v, pattern);
      FormPanel separatorPanel = new FormPanel(size, 0);

      separatorPanel.addLabel(labelTable[43]);

      separatorCombo =  separatorPanel.addComboBox(Messages.dateSeparators, shortSeparator);
      // The listener receives the separator that was selected when the page was built.
      separatorCombo.addItemListener(new SeparatorItemListener(this, shortSeparator));

      // The separator row is placed above the format combo row.
      datePage.add(separatorPanel);
      datePage.add(datePanel);
      datePage.add(Box.createVerticalStrut(gap));

      FormPanel panel = new FormPanel(size, 0); 
      // Only the check box is added to the date page, under the combo rows.
      useDateCheck = panel.addCheckBox(labelTable[42], useDateFlag);
      datePage.add(useDateCheck);
   }

   /**
    * Constructs a new panel.
    * @return instantiated panel
    */
   private FormPanel newPage() {
      // Every page gets the same 240x200 size and a border with a larger top margin.
      FormPanel fp = new FormPanel(
            new Dimension(240, 200),
            1);
      fp.setBorder(BorderFactory.createEmptyBorder(25, 10, 10, 10));

      return fp;
   }

   /**
    * Instantiates the specified button.
    * @param command action command label
    * @return button object
    */
   private JButton createButton(String command) {
      JButton button = new JButton(command);
      // The action command is the label itself, so actionPerformed can compare it with the command
      // constants.
      button.setActionCommand(command);
      button.addActionListener(this);

      return button;
   }

   /**
    * Instantiates a bold label.
    * @param text label
    * @return bold label
    */
   private JLabel createBoldLabel(String text) {
      // header label
      JLabel b = new JLabel(text);
      // Keeps the default font family and size and only switches the style to bold.
      b.setFont(new Font(
            b.getFont().getName(),
            Font.BOLD,
            b.getFont().getSize()));

      return b;
   }

   /**
    * Refreshes the date format combobox content for the selected format.
    */
   private static void refreshDateChoices(){
      boolean debug = DebugFlags.enabled;

      // The combo is null until buildDateSection runs, which covers the loadSettings call made
      // before the dialog is first built.
      if (null == dateFormatCombo) {
         return;
      }

      String patternId;
 
      // labelTable[26] is the fallback; formatRadioA selects labelTable[27] and formatRadioB
      // selects labelTable[28], while the debug flag keeps labelTable[26].
      patternId = labelTable[26];

      if (formatRadioA.isSelected()) {
         patternId = labelTable[27];

         if (debug) {
            patternId = labelTable[26];
         }
      }

      if (formatRadioB.isSelected()) {
         patternId = labelTable[28];

         if (debug) {
            patternId = labelTable[26];
         }
      }

      // The old position is saved so the same row can be selected in the rebuilt list; for
      // example, row 2 stays selected with the new samples.
      int selection = dateFormatCombo.getSelectedIndex();

      dateFormatCombo.removeAllItems();

      Vector<String> v = DateFormats.formatAll(Calendar.getInstance().getTime(), patternId);

      boolean stopped = false;

      for (String format : v) {
         dateFormatCombo.addItem(format);

         // With the debug flag only the first sample is added, and the default pattern is then
         // selected by text.
         if (debug) {
            stopped = true;
            break;
         }
      }

      // With no previous selection (-1), the default pattern for the format id is selected by its
      // text.
      if (!stopped && selection != -1) {
         dateFormatCombo.setSelectedIndex(selection); 

         if (!debug) {
            return;
         }
      }

      String item = DateFormats.defaultPattern(patternId);
      dateFormatCombo.setSelectedItem(item);

      return;
   }

   /**
    * Updates the password field visibility.
    */
   static void refreshPasswordVisibility() {
      // Package entry point for the listener classes to re-apply the password row's visibility.
      updatePasswordVisibility();
   }

   /**
    * Returns the limit.
    * @return limit
    */
   static int getSizeLimit() {
      // These accessors return the live static objects and current values, so callers that change
      // them change the dialog's state.
      return sizeLimit;
   }

   /**
    * Returns the count field object.
    * @return numeric field
    */
   static NumberField getCountField() {
      return countField;
   }

   /**
    * Returns the count limit.
    * @return limit
    */
   static int getCountLimit() {
      return countLimit;
   }

   /**
    * Returns the icon label.
    * @return jlabel
    */
   static JLabel getIconLabel() {
      return iconLabel;
   }

   /**
    * Returns the name of the first mode icon.
    * @return name
    */
   static String getFirstIconName() {
      return firstIconName;
   }

   /**
    * Returns the name of the second mode icon.
    * @return name
    */
   static String getSecondIconName() {
      return secondIconName;
   }

   /**
    * Returns the name of the third mode icon.
    * @return name
    */
   static String getThirdIconName() {
      return thirdIconName;
   }

   /**
    * Refreshes the content of the format pattern combobox.
    */
   static void refreshDateList() {
      refreshDateChoices();
   }

   /**
    * Returns a reference to the current date separator combobox.
    * @return object
    */
   static JComboBox getSeparatorCombo(){
      return separatorCombo;
   }

   /**
    * Returns the field dimension.
    * @return field size
    */
   static Dimension getFieldSize(){
      return fieldSize;
   }
   
   // basic string decoder, first step: single-character strings get their character masked
   private static char[] toChars(String message) {
      // Empty strings and strings of two or more characters are returned as arrays unchanged; only
      // a single character is XORed here, before decode masks it again.
      char[] chars = message.toCharArray();
 
      int l = chars.length;

      if (l >= 2) {
         return chars;
      }

      if (l == 0) {
         return chars;
      }

      chars[0] = (char)(chars[0] ^ 107);

      return chars;
   }
   
   // basic string decoder, second step: masks every character with a five-value key
   private static String decode(char[] message) {
      // x is the index of the next character to mask.
      int x = 0;

      int l = message.length;

      boolean done;

      // done alternates: when true, the loop checks for the end of the array; when false, it masks
      // one character and advances.
      if (l==1) {
         done = false;
      } else {
         done = true;
      }
      
      while (true) {

         if (done) {
            if (l <= x) {
               // Returns the interned result; callers still compare labels with equals.
               return new String(message).intern();
            }

            done = false;
         } else { 
            	
            	// The XOR key is picked by x%5: 0→41, 1→61, 2→69, 3→72, 4→107. For example, index
            	// 7 gives 7%5=2 and is XORed with 69.
            	message[x] = (char)(message[x] ^ (x%5 != 0?(x%5 != 1?(x%5 != 2?(x%5 != 3?107:72):69):61):41));

            	++x;
            	
            	done = true;
         }
      }
   }
}
