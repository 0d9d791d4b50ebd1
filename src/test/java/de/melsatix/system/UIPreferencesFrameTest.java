/*
 * Drives the preferences frame through its tabs and requesters on the event thread, then checks
 * what OK wrote into UIManager and the stored preferences. Each test notes the JVM-wide state
 * beforehand, and afterwards disposes open windows and puts that state back. The OK test then acts
 * out a later start. It resets the look and feel and some UIManager keys, loads UIPreferences
 * afresh in its own class loader, and checks that init brings the saved values back.
 */
package de.melsatix.system;

import static de.melsatix.jreqtools.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import de.melsatix.jreqtools.DialogDriver;
import de.melsatix.jreqtools.FileRequester;
import de.melsatix.jreqtools.JReqTools;
import de.melsatix.swing.HTextComponentsTest;
import de.melsatix.swing.HTextField;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.ListModel;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The preferences program: OK saves and applies, the next start uses the values, Cancel drops them. */
class UIPreferencesFrameTest {
  private static final String OK = JReqTools.getResourceString("Ok");
  private static final String METAL = "de.melsatix.swing.plaf.metal.MetalLookAndFeel";
  /**
   * A one-element array, so the anonymous frame subclass can set it from inside quit.
   */
  private final boolean[] quit = new boolean[1];
  /**
   * Filled by NextStart.keep before each test; run after it to restore locale, look and feel,
   * preferences and file requester locations.
   */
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

  /** Shows the program's frame; its quit, which would end the JVM, only notes the call. */
  private UIPreferencesFrame show() {
    // The return reads get(0), so it needs onEdt to have run this block before it returns.
    final List<UIPreferencesFrame> frame = new ArrayList<UIPreferencesFrame>();
    onEdt(() -> {
      frame.add(new UIPreferencesFrame() {
        public void quit() {
          quit[0] = true;
        }
      });
      frame.get(0).setVisible(true);
    });
    return frame.get(0);
  }

  private static JPanel tab(UIPreferencesFrame frame, int index) {
    // Tabs are picked by position and cast to JPanel, so reordering the frame's tabs breaks every
    // lookup here.
    return (JPanel)find(frame, JTabbedPane.class).getComponentAt(index);
  }

  /** The index-th button placed directly on the panel. */
  private static JButton direct(JPanel panel, int index) {
    final List<JButton> buttons = new ArrayList<JButton>();
    // Only direct children count; buttons inside nested panels are skipped, so index 0 is the
    // first JButton added straight to the panel.
    for (Component c : panel.getComponents()) {
      if (c instanceof JButton) buttons.add((JButton)c);
    }
    return buttons.get(index);
  }

  /** Presses the button, answers the requester it opens and presses OK there. */
  private static void request(JButton button, String title, Consumer<JDialog> answer) {
    press(button);
    // The dialog is found by its localized title, built from the key
    // UIPreferencesFrame.<title>.Title.
    final JDialog d = waitForDialog(Helper.GRS("UIPreferencesFrame." + title + ".Title"));
    // The answer changes Swing components, so it runs on the event thread.
    onEdt(() -> answer.accept(d));
    pressAndWaitClosed(d, OK);
  }

  @Test
  void okSavesAndAppliesTheChangesAndTheNextStartUsesThem() throws Exception {
    final UIPreferencesFrame frame = show();
    final int locations = FileRequester.getLocations().length;
    final File sound = HTextComponentsTest.wav();
    request(direct(tab(frame, 0), 0), "LookAndFeelRequester", d -> {
      final JList list = find(d, JList.class);
      final ListModel model = list.getModel();
      // Selects the entry whose class name is METAL; if none matches, the selection stays as it
      // was and the look and feel check below fails.
      for (int i = 0; i < model.getSize(); i++) {
        if (((UIManager.LookAndFeelInfo)model.getElementAt(i)).getClassName().equals(METAL)) list.setSelectedIndex(i);
      }
    });
    request(direct(tab(frame, 1), 0), "FontRequester", d -> {
      // List 0 holds family names and list 1 sizes as strings, giving Dialog at 14 points.
      find(d, JList.class, 0).setSelectedValue("Dialog", true);
      find(d, JList.class, 1).setSelectedValue("14", true);
    });
    request(direct(tab(frame, 2), 0), "ColorRequester", d -> find(d, JColorChooser.class).setColor(Color.blue));
    onEdt(() -> {
      // Clicks only unticked boxes, so every box on tab 0 ends up selected whatever its starting
      // state.
      for (JCheckBox box : findAll(tab(frame, 0), JCheckBox.class)) {
        if (!box.isSelected()) box.doClick(0);
      }
      // With every box on tab 0 ticked, this is the locale the later start must make the default.
      find(tab(frame, 0), JComboBox.class).setSelectedItem(Locale.GERMANY);
      // The blink rate is chosen as the string 700 and read back below as the int 700.
      find(tab(frame, 2), JComboBox.class).setSelectedItem("700");
      direct(tab(frame, 3), 0).doClick(0);
      // The sound path is typed and confirmed with an action event; the button pressed next plays
      // it, which played() checks.
      find(tab(frame, 4), HTextField.class).setText(sound.getPath());
      find(tab(frame, 4), HTextField.class).postActionEvent();
      direct(tab(frame, 4), 0).doClick(0);
    });
    assertTrue(HTextComponentsTest.played(sound), "the play button plays the error sound");
    // OK quits the frame, but the overridden quit only sets the flag.
    onEdt(() -> DialogDriver.button(frame, OK).doClick(0));
    assertTrue(quit[0]);
    assertEquals(METAL, UIManager.getLookAndFeel().getClass().getName());
    // Each text component kind must pick up the same font, caret colour, blink rate and selection
    // colour.
    for (String kind : new String[] {"TextField", "TextArea", "EditorPane", "PasswordField"}) {
      assertEquals(new Font("Dialog", Font.PLAIN, 14), UIManager.getFont(kind + ".font"), kind);
      assertEquals(Color.blue, UIManager.getColor(kind + ".caretForeground"), kind);
      assertEquals(700, UIManager.getInt(kind + ".caretBlinkRate"), kind);
      assertEquals(UIPreferences.getTextSelectionColor(), UIManager.getColor(kind + ".selectionBackground"), kind);
    }
    assertEquals(UIPreferences.getAcceleratorFont(), UIManager.getFont("MenuItem.acceleratorFont"));
    assertEquals(UIPreferences.getTabFont(), UIManager.getFont("TabbedPane.font"));
    // The first button on tab 3 is the only step that touches tab 3, and this count rests on it.
    assertEquals(locations + 1, FileRequester.getLocations().length);

    // Set to US so that the German default checked below can only come from the stored
    // preferences.
    Locale.setDefault(Locale.US);
    final List<Class<?>> next = new ArrayList<Class<?>>();
    onEdt(() -> {
      try {
        // Plain Metal and cleared keys undo what OK applied, so the checks after init see only
        // what the new start restored.
        UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
        UIManager.put("TextField.font", null);
        UIManager.put("TextArea.caretForeground", null);
        next.add(NextStart.load("de.melsatix.system.UIPreferences"));
        next.get(0).getMethod("init").invoke(null);
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });
    assertEquals(Locale.GERMANY, Locale.getDefault());
    assertEquals(METAL, UIManager.getLookAndFeel().getClass().getName());
    assertEquals(new Font("Dialog", Font.PLAIN, 14), UIManager.getFont("TextField.font"));
    assertEquals(Color.blue, UIManager.getColor("TextArea.caretForeground"));
    assertEquals(sound.getPath(), next.get(0).getMethod("getErrorSound").invoke(null));
    // FileRequester comes from the same new loader, so its locations are read from what was saved,
    // not from the class already loaded here.
    final Class<?> fileRequester = next.get(0).getClassLoader().loadClass("de.melsatix.jreqtools.FileRequester");
    assertEquals(locations + 1, ((Object[])fileRequester.getMethod("getLocations").invoke(null)).length);
  }

  @Test
  void cancelDropsTheChanges() {
    final int rate = UIPreferences.getCaretBlinkRate();
    final UIPreferencesFrame frame = show();
    onEdt(() -> {
      // Picks 100 when the current rate is 900 and 900 otherwise, so the choice always differs
      // from what is stored.
      find(tab(frame, 2), JComboBox.class).setSelectedItem(rate == 900 ? "100" : "900");
      DialogDriver.button(frame, JReqTools.getResourceString("Cancel")).doClick(0);
    });
    assertTrue(quit[0]);
    // Cancel still calls quit, but the stored blink rate must be unchanged.
    assertEquals(rate, UIPreferences.getCaretBlinkRate());
  }
}
