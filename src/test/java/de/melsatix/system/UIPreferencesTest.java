/*
 * Checks UIPreferences without the frame. With nothing stored it falls back to defaults, and a
 * fresh load leaves no look and feel installed twice. A second init does not overwrite UIManager,
 * and an unknown look and feel brings up an error dialog before falling back to the project's
 * Metal. State is noted before each test and restored after it.
 */
package de.melsatix.system;

import static de.melsatix.jreqtools.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import de.melsatix.jreqtools.JReqTools;

import java.awt.Color;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import javax.swing.JDialog;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Defaults, init and the look and feel fallback; UIPreferencesFrameTest covers the setters. */
class UIPreferencesTest {
  private Runnable restore;

  @BeforeEach
  void keep() throws Exception {
    restore = NextStart.keep();
  }

  @AfterEach
  void putBack() {
    disposeAll();
    restore.run();
  }

  @Test
  void withNothingStoredTheSystemLookAndFeelAndLocaleAreUsed() throws Exception {
    // Clearing the live store makes each getter fall back to its default.
    NextStart.uiPreferences().clear();
    assertEquals(UIManager.getSystemLookAndFeelClassName(), UIPreferences.getLookAndFeel());
    assertEquals(Locale.getDefault().toString(), UIPreferences.getLocale());
    assertFalse(UIPreferences.getSetLocale());
  }

  @Test
  void eachLookAndFeelIsInstalledOnce() throws Exception {
    NextStart.load(UIPreferences.class.getName()); // a start: its static block registers its list
    final UIManager.LookAndFeelInfo[] installed = UIManager.getInstalledLookAndFeels();
    // Equal counts mean no class name appears twice after the extra load registers its list.
    assertEquals(installed.length, Arrays.stream(installed).map(i -> i.getClassName()).distinct().count());
  }

  @Test
  void initRunsOnlyOnce() {
    onEdt(() -> {
      UIPreferences.init();
      // Set between the two calls; a second init that applied the preferences again would replace
      // it.
      UIManager.put("TextField.caretForeground", Color.magenta);
      UIPreferences.init();
    });
    assertEquals(Color.magenta, UIManager.getColor("TextField.caretForeground"));
  }

  @Test
  void unknownLookAndFeelIsReportedAndMetalTakesItsPlace() {
    // Started through open so this thread can answer the error dialog; the future carries
    // setLookAndFeel's result, expected false.
    final CompletableFuture<Boolean> f = open(() -> UIPreferences.setLookAndFeel("no.such.LookAndFeel"));
    final JDialog error = waitForDialog(Helper.GRS("Errors.SetLookAndFeel"));
    assertTrue(labels(error).contains("no.such.LookAndFeel"));
    pressAndWaitClosed(error, JReqTools.getResourceString("Ok"));
    assertFalse(result(f));
    assertEquals("de.melsatix.swing.plaf.metal.MetalLookAndFeel", UIManager.getLookAndFeel().getClass().getName());
  }
}
