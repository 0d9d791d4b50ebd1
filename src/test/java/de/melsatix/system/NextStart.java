package de.melsatix.system;

import de.melsatix.jreqtools.FileRequester;

import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Locale;
import java.util.Properties;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * A later start of a program inside the test JVM, and the JVM-wide state such starts and the
 * preferences change.
 */
public final class NextStart {
  private NextStart() {}

  /**
   * Loads the class in a class loader of its own over the built classes, so its statics begin
   * again from what an earlier run saved, as on the next start of the program.
   */
  public static Class<?> load(String className) throws Exception {
    // The loader sees the built classes and the JavaHelp jar, and its parent is the platform
    // loader, so project classes load fresh instead of coming from the test's loader.
    final URL classes = UIPreferences.class.getProtectionDomain().getCodeSource().getLocation();
    final URL help = javax.help.HelpSet.class.getProtectionDomain().getCodeSource().getLocation();
    return Class.forName(className, true,
        new URLClassLoader(new URL[] {classes, help}, ClassLoader.getPlatformClassLoader()));
  }

  /** The live store behind UIPreferences. */
  static Properties uiPreferences() throws Exception {
    // Reads the private fields prefs and properties by name, so renaming either breaks every test
    // that keeps state.
    final Field prefs = UIPreferences.class.getDeclaredField("prefs");
    final Field properties = ApplicationPreferences.class.getDeclaredField("properties");
    prefs.setAccessible(true);
    properties.setAccessible(true);
    return (Properties)properties.get(prefs.get(null));
  }

  /**
   * Notes the locale, look and feel, UI preferences and file requester locations; the returned
   * Runnable puts them back, in memory, in UIDefaults and in the saved files.
   */
  public static Runnable keep() throws Exception {
    final Locale locale = Locale.getDefault();
    final LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
    final UIManager.LookAndFeelInfo[] installed = UIManager.getInstalledLookAndFeels();
    final Properties stored = uiPreferences();
    // A copy, because the live store is changed during the test and refilled in place afterwards.
    final Properties before = (Properties)stored.clone();
    final FileRequester.Location[] locations = FileRequester.getLocations();
    return () -> {
      try {
        Locale.setDefault(locale);
        UIManager.setLookAndFeel(lookAndFeel);
        UIManager.setInstalledLookAndFeels(installed);
        stored.clear();
        stored.putAll(before);
        // The setters run with the kept values to put them back into UIDefaults.
        UIPreferences.setFont(UIPreferences.getFont());
        UIPreferences.setAcceleratorFont(UIPreferences.getAcceleratorFont());
        UIPreferences.setTabFont(UIPreferences.getTabFont());
        UIPreferences.setCaretBlinkRate(UIPreferences.getCaretBlinkRate());
        UIPreferences.setCaretColor(UIPreferences.getCaretColor());
        UIPreferences.setTextSelectionColor(UIPreferences.getTextSelectionColor());
        // The store is reset once more after the setters, so save writes exactly the kept
        // properties.
        stored.clear();
        stored.putAll(before);
        UIPreferences.save();
        FileRequester.setLocations(locations);
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    };
  }
}
