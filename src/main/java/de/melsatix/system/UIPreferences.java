/*
 * Keeps the program's Swing look settings in an ApplicationPreferences store named "JavaUI" and
 * pushes them into the UIManager defaults. Each getter reads one stored value and falls back to a
 * built-in default when the store yields null. Most setters both write UIManager defaults and
 * store the value, while some only store it. The static block registers extra look-and-feel
 * classes found on the classpath. init applies locale, theme, look and feel, fonts and colors
 * once, before any component is created, and save writes the store out.
 */
package de.melsatix.system;

import de.melsatix.jreqtools.JReqTools;
import de.melsatix.util.StringUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

/** All GUI Settings like fonts, colors, ... */
public final class UIPreferences {
	private static final boolean DEBUG = false;

	/**
	 * Shared by every getter and setter; each value is addressed by a section name and a key, such
	 * as "Font" and "font".
	 */
	private static final ApplicationPreferences prefs = new ApplicationPreferences("JavaUI");

	/**
	 * Cleared at the end of init so that any later call does nothing.
	 */
	private static boolean doInit = true;

	static {
		/* Metouia-LAF: instantiate it if it is available */
		try {
			// Loading and instantiating the class runs its setup; any failure, including the class
			// being absent, is ignored.
			Class.forName("net.sourceforge.mlf.metouia.MetouiaLookAndFeel").newInstance();
		} catch (Exception ex) { }

		// make my own Look and Feels available
		String[] lafs = {
				"com.sun.java.swing.plaf.gtk.GTKLookAndFeel",
				"de.melsatix.swing.plaf.threeD.ThreeDLookAndFeel",
				"de.melsatix.swing.plaf.metal.MetalLookAndFeel",
				"de.melsatix.swing.plaf.motif.MotifLookAndFeel",
				"de.melsatix.swing.plaf.windows.WindowsLookAndFeel",
				"de.melsatix.swing.plaf.kde3.KDE3LookAndFeel",
				"swing.addon.plaf.themelf.ThemeLookAndFeel",
				"com.l2fprod.gui.plaf.skin.SkinLookAndFeel"
		};

		// For each listed class that can be loaded and is not yet installed, an instance is
		// created only to read its display name, which is then registered with UIManager.
		nextLaf: for (int i = 0; i < lafs.length; i++) {
			try {
				Class c = Class.forName(lafs[i]);
				// check whether the LAF is already here
				UIManager.LookAndFeelInfo[] availableLnFs = UIManager
					.getInstalledLookAndFeels();

				for (int j = 0; j < availableLnFs.length; j++) {
					UIManager.LookAndFeelInfo ii = availableLnFs[j];
					// Already registered under this class name, so it is skipped to avoid a
					// duplicate entry in the installed list.
					if (ii.getClassName().equals(lafs[i])) { continue nextLaf; }
				}

				UIManager.installLookAndFeel(((LookAndFeel)c.newInstance ()).getName(),
				lafs[i]);
			} catch (ClassNotFoundException ex) {
				// ignore
			} catch (Exception ex) {
				// Any failure other than a missing class, such as a class that cannot be
				// instantiated, is printed and the loop goes on with the next name.
				System.err.println(ex);
			}
		}
	}

	/**
	 * Only static members are used, so no instance is ever created.
	 */
	private UIPreferences() {
	}

	public static final Font getAcceleratorFont() {
		Font font = prefs.getFont("AcceleratorFont", "font");
		if (font != null) {
			return font;
		}
		return new Font("Verdana", Font.PLAIN, 10);
	}

	/**
	 * Swing reads this value in milliseconds, so the default blinks the caret twice a second.
	 */
	public static int getCaretBlinkRate() {
		Integer value = prefs.getInteger("CaretBlinkRate", "value");
		if (value != null) {
			return value.intValue();
		}
		return 500;
	}

	public static Color getCaretColor() {
		Color color = prefs.getColor("CaretColor", "color");
		if (color != null) {
			return color;
		}
		return Color.red;
	}

	public static final String getErrorSound() {
		String value = prefs.getText("ErrorSound", "filename");
		if (value != null) {
			return value;
		}
		return "";
	}

	public static final Font getFixedWidthFont() {
		Font font = prefs.getFont("FixedWidthFont", "font");
		if (font != null) {
			return font;
		}
		return new Font("Courier", Font.PLAIN, 12);
	}

	public static final Font getFont() {
		Font font = prefs.getFont("Font", "font");
		if (font != null) {
			return font;
		}
		return new Font("Verdana", Font.PLAIN, 12);
	}

	public static final Border getFrameBorder() {
		int BORDER_SIZE = 8;
		return BorderFactory.createEmptyBorder (BORDER_SIZE, BORDER_SIZE, BORDER_SIZE, BORDER_SIZE);
	}

	public static final GridBagConstraints getGridBagConstraints () {
		GridBagConstraints m = new GridBagConstraints();
		m.insets = new Insets(4, 4, 4, 4);
		m.fill = GridBagConstraints.BOTH;
		return m;
	}

	public static final Border getInnerTabbedPaneBorder() {
		return BorderFactory.createEmptyBorder (5, 5, 5, 5);
	}

	/**
	 * The default has the Locale.toString form, such as "de_DE", which init turns into a language
	 * tag.
	 */
	public static final String getLocale() {
		String value = prefs.getText("Locale", "name");
		if (value != null) {
			return value;
		}
		return Locale.getDefault().toString();
	}

	public static final String getLookAndFeel() {
		String className;
		className = prefs.getText("LookAndFeel", "className");
		if (className != null) {
			return className;
		}
		// With nothing stored, the platform's native look and feel class is used.
		return UIManager.getSystemLookAndFeelClassName();
	}

	public static final Font getMessageFont() {
		Font font = prefs.getFont("MessageFont", "font");
		if (font != null) {
			return font;
		}
		return new Font("Verdana", Font.PLAIN, 16);
	}

	public static final boolean getSetDefaultMetalTheme() {
		Boolean value = prefs.getBoolean("DefaultMetalTheme", "set");
		if (value != null) {
			return value.booleanValue();
		}
		return false;
	}

	public static final boolean getSetLocale() {
		Boolean value = prefs.getBoolean("Locale", "set");
		if (value != null) {
			return value.booleanValue();
		}
		return false;
	}

	public static final Font getTabFont() {
		Font font = prefs.getFont("TabFont", "font");
		if (font != null) {
			return font;
		}
		return new Font("Verdana", Font.PLAIN, 13);
	}

	public static Color getTextSelectionColor() {
		Color color = prefs.getColor("TextSelectionColor", "color");
		if (color != null) {
			return color;
		}
		return new Color(255, 220, 0);
	}

	/**
	 * Must be called before the GUI is initialized
	 * because the LookAndFeel must be set before creating any GUI
	 */
	public static final synchronized void init() {

		// Runs only on the first call; the method is synchronized so two threads cannot both pass
		// this guard.
		if (doInit)	{
			if (getSetLocale()) {
				// Stored names use underscores, as in "de_DE"; replacing them gives "de-DE", the
				// form forLanguageTag parses.
				Locale.setDefault(Locale.forLanguageTag(getLocale().replace('_', '-')));
			}
			if (getSetDefaultMetalTheme()) {
				DefaultMetalTheme defaultTheme = new DefaultMetalTheme ();
				// The theme is set before setLookAndFeel below, because a Metal look and feel
				// reads the current theme when it is installed.
				MetalLookAndFeel.setCurrentTheme(defaultTheme);
			}
			// apply the stored LookAndFeel
			setLookAndFeel(UIPreferences.getLookAndFeel());

			// fonts and colors are not applied for the KDE3 LAF
			if (!UIPreferences.getLookAndFeel().equals("de.melsatix.swing.plaf.kde3.KDE3LookAndFeel")) {
				// Each setter also writes its value back to the store, so the defaults used here
				// become stored values; setFixedWidthFont only stores and changes no UIManager
				// default.
				setFont(getFont());
				setAcceleratorFont(getAcceleratorFont());
				setFixedWidthFont(getFixedWidthFont());
				setTabFont(getTabFont());
				setCaretBlinkRate(UIPreferences.getCaretBlinkRate());
				setCaretColor(UIPreferences.getCaretColor());
				setTextSelectionColor(getTextSelectionColor());
			}
			// Cleared even when the look and feel failed to load, so init is not retried.
			doInit = false;
		}
	}

	/**
	 * Package-private, so only classes in this package can persist the store.
	 */
	static void save() {
		prefs.save();
	}

	/**
	 * Covers the four menu item kinds that show accelerator text.
	 */
	public static final void setAcceleratorFont(Font f) {
		UIDefaults ui = UIManager.getDefaults();
		ui.put("CheckBoxMenuItem.acceleratorFont", f);
		ui.put("Menu.acceleratorFont", f);
		ui.put("MenuItem.acceleratorFont", f);
		ui.put("RadioButtonMenuItem.acceleratorFont", f);
		prefs.setFont("AcceleratorFont", "font", f);
	}

	public static final void setCaretBlinkRate(int rate) {
		// Boxed once so the same Integer is shared by all six text component keys and the store.
		Integer r = new Integer(rate);
		UIDefaults ui = UIManager.getDefaults();
		ui.put("TextField.caretBlinkRate", r);
		ui.put("FormattedTextField.caretBlinkRate", r);
		ui.put("PasswordField.caretBlinkRate", r);
		ui.put("TextArea.caretBlinkRate", r);
		ui.put("TextPane.caretBlinkRate", r);
		ui.put("EditorPane.caretBlinkRate", r);
		prefs.setInteger("CaretBlinkRate", "value", r);
	}

	public static final void setCaretColor(Color c) {
		UIDefaults ui = UIManager.getDefaults();
		ui.put("EditorPane.caretForeground", c);
		ui.put("FormattedTextField.caretForeground", c);
		ui.put("PasswordField.caretForeground", c);
		ui.put("TextArea.caretForeground", c);
		ui.put("TextField.caretForeground", c);
		ui.put("TextPane.caretForeground", c);
		prefs.setColor("CaretColor", "color", c);
	}

	public static final void setErrorSound(String s) {
		prefs.setText("ErrorSound", "filename", s);
	}

	public static final void setFixedWidthFont(Font f) {
		prefs.setFont("FixedWidthFont", "font", f);
	}

	public static final void setFont (Font f) {

		// All components made in Java
		UIManager.put("Button.font", f);
		UIManager.put("CheckBox.font", f);
		UIManager.put("CheckBoxMenuItem.font", f);
		UIManager.put("ColorChooser.font", f);
		UIManager.put("ComboBox.font", f);
		UIManager.put("EditorPane.font", f);
		// Internal frames take their title font from a titleFont key, not a font key.
		UIManager.put("InternalFrame.titleFont", f);
		UIManager.put("Label.font", f);
		UIManager.put("List.font", f);
		UIManager.put("Menu.font", f);
		UIManager.put("MenuBar.font", f);
		UIManager.put("MenuItem.font", f);
		UIManager.put("OptionPane.font", f);
		UIManager.put("Panel.font", f);
		UIManager.put("PasswordField.font", f);
		UIManager.put("PopupMenu.font", f);
		UIManager.put("ProgressBar.font", f);
		UIManager.put("RadioButton.font", f);
		UIManager.put("RadioButtonMenuItem.font", f);
		UIManager.put("ScrollPane.font", f);
		UIManager.put("Table.font", f);
		UIManager.put("TableHeader.font", f);
		UIManager.put("TextArea.font", f);
		UIManager.put("TextField.font", f);
		UIManager.put("TextPane.font", f);
		UIManager.put("TitledBorder.font", f);
		UIManager.put("ToggleButton.font", f);
		UIManager.put("ToolBar.font", f);
		UIManager.put("ToolTip.font", f);
		UIManager.put("Tree.font", f);
		UIManager.put("Viewport.font", f);
		prefs.setFont("Font", "font", f);
	}

	public static final void setLocale(String localeName) {
		prefs.setText("Locale", "name", localeName);
	}

	/**
	 * Returns true only when the requested class was installed. In every case the name is stored
	 * at the end.
	 */
	public static final boolean setLookAndFeel(String lookAndFeelClassName) {
		boolean result = false;
		try {
			// Set the requested L&F
			UIManager.setLookAndFeel(lookAndFeelClassName);
			result = true;
		} catch (ClassNotFoundException ex) {
			// When the class is missing, the bundled Metal variant is tried, ignoring any failure
			// there. The user is then told which name was not found, and the result stays false.
			try {
				// fall back to the Metal L&F
				UIManager.setLookAndFeel("de.melsatix.swing.plaf.metal.MetalLookAndFeel");
			} catch (Exception ex2) { }
			JReqTools.showError(
				(JFrame)null, Helper.GRS("Errors.SetLookAndFeel"),
				Helper.GRS("Errors.CantFindLookAndFeel", lookAndFeelClassName) );
		} catch (Exception ex) {
			// add new line if long error message
			String msg = ex.getLocalizedMessage();
			// A non-empty message is wrapped at 60 characters for the dialog. Without one, the
			// whole exception is shown instead.
			if (msg != null && msg.length() > 0) {
				JReqTools.showError(
					(JFrame)null, Helper.GRS("Errors.SetLookAndFeel"),
					StringUtils.insertNewline(msg, 60) );
			} else {
				JReqTools.showException(new JFrame(), ex);
			}
		} catch (Error err) {
			// add new line if long error message
			String msg = err.getLocalizedMessage();
			// Errors are caught as well, so an Error raised while installing a look and feel does
			// not propagate to the caller.
			if (msg != null && msg.length() > 0) {
				JReqTools.showError(
					(JFrame)null, Helper.GRS("Errors.SetLookAndFeel"),
					StringUtils.insertNewline(msg, 60) );
			} else {
				JReqTools.showException(new JFrame(), err);
			}
		}
		// Stored even after a failure, so a class name that could not be found stays in the store
		// and the next init tries it again.
		prefs.setText("LookAndFeel", "className", lookAndFeelClassName);
		return result;
	}

	public static final void setMessageFont(Font f) {
		prefs.setFont("MessageFont", "font", f);
	}

	public static final void setSetDefaultMetalTheme(boolean set) {
		prefs.setBoolean("DefaultMetalTheme", "set", set);
	}

	public static final void setSetLocale(boolean set) {
		prefs.setBoolean("Locale", "set", set);
	}

	public static final void setTabFont(Font f) {
		prefs.setFont("TabFont", "font", f);

		UIDefaults ui = UIManager.getDefaults();
		ui.put("TabbedPane.font", f);

		// some LAf's need this, too
		Insets i = (Insets)ui.get("TabbedPane.tabInsets");
		// The Insets object held in the defaults is changed in place, raising each side to at
		// least 2; for example (0, 4, 1, 4) becomes (2, 4, 2, 4). When no insets are defined,
		// nothing changes.
		if (i != null) {
			if (i.top < 2) {
				i.top = 2;
			}
			if (i.right < 2) {
				i.right = 2;
			}
			if (i.bottom < 2) {
				i.bottom = 2;
			}
			if (i.left < 2) {
				i.left = 2;
			}
		}
	}

	public static final void setTextSelectionColor(Color color) {
		UIDefaults ui = UIManager.getDefaults();
		ui.put("EditorPane.selectionBackground", color);
		ui.put("FormattedTextField.selectionBackground", color);
		ui.put("PasswordField.selectionBackground", color);
		ui.put("TextArea.selectionBackground", color);
		ui.put("TextField.selectionBackground", color);
		ui.put("TextPane.selectionBackground", color);
		prefs.setColor("TextSelectionColor", "color", color);
	}

}
