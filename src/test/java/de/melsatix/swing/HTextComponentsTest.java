/*
 * Checks undo, redo and the popup menus shared by the H* text components, and a few of their
 * constructors. Several helpers are shared with other tests. edt runs code on the event thread,
 * rethrowing its checked exceptions. wav, played and beeps detect the error beep: they set a fresh
 * WAV file as the error sound and then look for it in AudioUtils' private clip cache. Key presses
 * are fed straight to the component's key listeners and popup items are clicked directly, so no
 * real keyboard or mouse is needed for those.
 */
package de.melsatix.swing;

import static de.melsatix.jreqtools.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import de.melsatix.system.UIPreferences;
import de.melsatix.util.AudioUtils;

import java.awt.BorderLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Hashtable;
import java.util.concurrent.Callable;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.JTextComponent;
import javax.swing.text.NumberFormatter;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Undo, redo and the popup menus of the H* text components. */
public class HTextComponentsTest {

  @AfterEach
  void tearDown() {
    disposeAll();
  }

  static JMenuItem item(JPopupMenu menu, String key) {
    // All the components' popups are searched with the HTextField.PopupMenu.<key> labels.
    return (JMenuItem)button(menu, Helper.GRS("HTextField.PopupMenu." + key));
  }

  /** Ctrl+Z (or Ctrl+Shift+Z with shift) as the component's key listeners receive it. */
  private static void ctrlZ(JTextComponent c, boolean shift) {
    final int mods = InputEvent.CTRL_DOWN_MASK | (shift ? InputEvent.SHIFT_DOWN_MASK : 0);
    final KeyEvent e = new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, mods, KeyEvent.VK_Z, KeyEvent.CHAR_UNDEFINED);
    // The listeners are called directly, so the event bypasses the focus system and key bindings
    // and reaches only the component's own key listeners.
    for (KeyListener l : c.getKeyListeners()) l.keyPressed(e);
  }

  /** A new short WAV file, fit to serve as error sound. */
  public static File wav() throws Exception {
    final File wav = File.createTempFile("beep", ".wav");
    wav.deleteOnExit();
    // 800 one-byte frames at 8000 Hz, signed 8-bit mono, last a tenth of a second.
    AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[800]),
        new AudioFormat(8000, 8, 1, true, false), 800), AudioFileFormat.Type.WAVE, wav);
    return wav;
  }

  /** Whether AudioUtils has played the file (it keeps each clip it plays). */
  public static boolean played(File wav) throws Exception {
    final Field f = AudioUtils.class.getDeclaredField("cache");
    f.setAccessible(true);
    return ((Hashtable)f.get(null)).containsKey(new URL("file://" + wav.getPath()));
  }

  /** Whether the run sounded the beep, which plays the error sound once one is configured. */
  static boolean beeps(Runnable run) throws Exception {
    // Each call uses a new file, so a clip cached by an earlier call cannot make this run count as
    // a beep.
    final File wav = wav();
    final String before = UIPreferences.getErrorSound();
    UIPreferences.setErrorSound(wav.getPath());
    try {
      run.run();
      return played(wav);
    } finally {
      // The previous error sound is restored even if the run throws, so other tests keep their
      // setting.
      UIPreferences.setErrorSound(before);
    }
  }

  /** Runs the code on the event thread, failing the test with whatever it throws. */
  static void edt(final Callable<?> code) {
    onEdt(() -> {
      try {
        code.call();
      } catch (Exception e) {
        // Runnable cannot throw checked exceptions, so they are wrapped to leave the lambda that
        // onEdt runs.
        throw new RuntimeException(e);
      }
    });
  }

  @Test
  void undoAndRedoByKeyAndPopupBeepWhenNothingIsLeft() {
    edt(() -> {
      for (JTextComponent c : new JTextComponent[] {
             new HTextField(), new HTextArea(), new HEditorPane(), new HFormattedTextField() }) {
        // getJPopupMenu is not declared on JTextComponent, so each class's own method is reached
        // by reflection.
        final JPopupMenu popup = (JPopupMenu)c.getClass().getMethod("getJPopupMenu").invoke(c);
        // Two inserts make two undoable edits, "ab" and then "c", which Ctrl+Z undoes one at a
        // time.
        c.getDocument().insertString(0, "ab", null);
        c.getDocument().insertString(2, "c", null);
        // Undoing while an edit is left must not beep.
        assertFalse(beeps(() -> ctrlZ(c, false)));
        assertEquals("ab", c.getText());
        ctrlZ(c, true);
        assertEquals("abc", c.getText());
        item(popup, "Undo").doClick(0);
        assertEquals("ab", c.getText());
        item(popup, "Redo").doClick(0);
        // After Redo restores "c", two undos empty the text and leave nothing to undo.
        ctrlZ(c, false);
        ctrlZ(c, false);
        assertEquals("", c.getText(), c.getClass().getName());
        // With nothing left, Ctrl+Z must beep.
        assertTrue(beeps(() -> ctrlZ(c, false)));
        ctrlZ(c, true);
        ctrlZ(c, true);
        // After two redos nothing is left to redo, so the popup's Redo must beep too, and the text
        // stays "abc".
        assertTrue(beeps(() -> item(popup, "Redo").doClick(0)));
        assertEquals("abc", c.getText());
      }
      return null;
    });
  }

  /** Right click as a user makes it: the popup trigger press on the field. */
  private static void rightClick(final JTextComponent c) {
    // The trailing true marks the press as a popup trigger, and BUTTON3 is the right button.
    onEdt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
        InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3)));
    // The test goes on only once the right-clicked field holds the permanent focus.
    waitUntil(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner() == c,
              "the right-clicked field to take the focus");
  }

  @Test
  void popupClipboardItemsWorkOnTheFieldWhosePopupItIs() throws Exception {
    final HTextField a = new HTextField("alpha");
    final HTextField b = new HTextField("beta");
    final JFrame frame = new JFrame();
    onEdt(() -> {
      frame.add(a, BorderLayout.NORTH);
      frame.add(b, BorderLayout.SOUTH);
      frame.pack();
      frame.setVisible(true);
      a.requestFocusInWindow();
    });
    // Focus starts in the first field, so the right click is what moves it to the second before
    // that field's popup items are used.
    waitUntil(a::hasFocus, "focus in the first field");
    rightClick(b);
    onEdt(() -> {
      item(b.getJPopupMenu(), "SelectAll").doClick(0);
      item(b.getJPopupMenu(), "Copy").doClick(0);
      assertEquals("beta", b.getText());
      item(b.getJPopupMenu(), "Cut").doClick(0);
    });
    assertEquals("", b.getText());
    // SelectAll, Copy and Cut leave the second field empty and "beta" on the system clipboard.
    assertEquals("beta", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
    rightClick(a);
    onEdt(() -> {
      // Caret 5 is the end of "alpha", so Paste appends "beta".
      a.setCaretPosition(5);
      item(a.getJPopupMenu(), "Paste").doClick(0);
    });
    assertEquals("alphabeta", a.getText());
  }

  @Test
  void popupListenerIsAddedOnceHoweverOftenEditingIsSwitchedOn() {
    onEdt(() -> {
      for (JTextComponent c : new JTextComponent[] { new HTextField(), new HEditorPane() }) {
        // n is counted on the fresh, editable component. Switching editing on again and enabling
        // must not add a second popup listener, so turning editing off leaves exactly n - 1
        // listeners. A duplicate would leave n.
        final int n = c.getMouseListeners().length;
        c.setEditable(true);
        c.setEnabled(true);
        c.setEditable(false);
        assertEquals(n - 1, c.getMouseListeners().length, c.getClass().getName());
      }
    });
  }

  @Test
  void formattedFieldShowsTheValueItIsBuiltWith() {
    onEdt(() -> {
      // Both constructors must show the value they are given as text.
      assertEquals("42", new HFormattedTextField(42).getText());
      assertEquals("7", new HFormattedTextField(new DefaultFormatterFactory(new NumberFormatter()), 7).getText());
    });
  }

  @Test
  void passwordPopupDeleteClearsTheField() {
    onEdt(() -> {
      final HPasswordField p = new HPasswordField("secret");
      // Delete from the password field's popup empties it, so getPassword has length 0.
      item(p.getJPopupMenu(), "Delete").doClick(0);
      assertEquals(0, p.getPassword().length);
    });
  }
}
