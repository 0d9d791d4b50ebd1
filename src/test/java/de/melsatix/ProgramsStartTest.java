/*
 * Starts each program through its public main, waits for the window or dialog it opens, and checks
 * a few parts of its first screen. Every test ends with assertNoMissingResource, which walks the
 * component tree for the title and the texts of buttons, labels and menu items, and fails on any
 * text containing "MISSING RESOURCE". tearDown clears away the frames a test leaves showing.
 */
package de.melsatix;

import static de.melsatix.jreqtools.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import de.melsatix.demo.ApplicationDemoFrame;
import de.melsatix.demo.GenericRequester;
import de.melsatix.demo.JReqToolsDemoFrame;
import de.melsatix.swing.HIconFactory;
import de.melsatix.system.UIPreferencesFrame;

/**
 * Each program started as its main starts it builds its window and first screen, with every text
 * taken from the resource bundles.
 */
class ProgramsStartTest {

  /**
   * Disposes the frames only: GenericRequester and HIconFactory open a new requester when theirs
   * is closed, and HIconFactory exits after its fourth, so their dialogs stay open.
   */
  @AfterEach
  void tearDown() {
    // Disposal runs on the event dispatch thread, and only frames still showing are disposed.
    onEdt(() -> {
      for (Frame f : Frame.getFrames()) if (f.isShowing()) f.dispose();
    });
  }

  /** Starts main in a daemon thread: mains that end with System.exit never get that far here. */
  private static void start(final Class<?> program) {
    final Thread t = new Thread(() -> {
      try {
        // The cast to Object passes the empty array as main's single String[] argument instead of
        // spreading it as invoke's varargs; the receiver is null because main is static.
        program.getMethod("main", String[].class).invoke(null, (Object)new String[0]);
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
    // As a daemon the thread cannot keep the test JVM alive while a main blocks or keeps running.
    t.setDaemon(true);
    t.start();
  }

  /** The texts of the window's title, labels, buttons, menus and menu items. */
  private static List<String> texts(Window w) {
    final List<String> result = new ArrayList<String>();
    // A window that is not a Frame is cast to java.awt.Dialog, so any other kind of window would
    // throw ClassCastException.
    result.add(w instanceof Frame ? ((Frame)w).getTitle() : ((java.awt.Dialog)w).getTitle());
    collect(w, result);
    return result;
  }

  private static void collect(Container c, List<String> result) {
    // A JMenu keeps its items in its popup menu rather than among its children, so
    // getMenuComponents is what reaches menu items.
    for (Component child : c instanceof JMenu ? ((JMenu)c).getMenuComponents() : c.getComponents()) {
      if (child instanceof AbstractButton) result.add(((AbstractButton)child).getText());
      if (child instanceof JLabel) result.add(((JLabel)child).getText());
      // Buttons and labels are containers too, so the walk descends into every component; null
      // texts are allowed by assertNoMissingResource.
      if (child instanceof Container) collect((Container)child, result);
    }
  }

  private static void assertNoMissingResource(Window w) {
    for (String s : texts(w)) {
      assertFalse(s != null && s.contains("MISSING RESOURCE"), s);
    }
  }

  @Test
  void jreqToolsDemoFrameShowsItsSixteenButtons() {
    start(JReqToolsDemoFrame.class);
    final JFrame frame = waitForWindow(JReqToolsDemoFrame.class, null);
    final List<String> texts = texts(frame);
    for (String key : new String[] {"Byte", "Short", "Integer", "Long", "Float", "Double", "Password",
        "Login", "String", "Text", "Selection", "Color", "Font", "File", "LookAndFeel", "ProgressTracker"}) {
      // Each key is looked up with the "JReqTools." prefix, so the frame must show the bundle's
      // text; the key is the failure message.
      assertTrue(texts.contains(bundleText("JReqTools." + key)), key);
    }
    assertNoMissingResource(frame);
  }

  private static String bundleText(String key) {
    // getString throws MissingResourceException for an absent key, which also fails the test.
    return java.util.ResourceBundle.getBundle("de.melsatix.demo.resources.demo").getString(key);
  }

  @Test
  void applicationDemoFrameOpens() {
    start(ApplicationDemoFrame.class);
    final JFrame frame = waitForWindow(ApplicationDemoFrame.class, null);
    assertTrue(frame.getJMenuBar().getMenuCount() > 0);
    assertFalse(findAll(frame, de.melsatix.swing.HEditorPane.class).isEmpty());
    assertNoMissingResource(frame);
  }

  @Test
  void uiPreferencesFrameOpens() {
    start(UIPreferencesFrame.class);
    final JFrame frame = waitForWindow(UIPreferencesFrame.class, null);
    assertTrue(find(frame, JTabbedPane.class).getTabCount() > 1);
    assertNoMissingResource(frame);
  }

  @Test
  void genericRequesterShowsItsFourTabs() {
    start(GenericRequester.class);
    final JDialog dialog = waitForDialog("Title");
    assertEquals(4, find(dialog, JTabbedPane.class).getTabCount());
    assertNoMissingResource(dialog);
  }

  @Test
  void iconFactoryFirstRequesterListsMenuIcons() {
    start(HIconFactory.class);
    // The icon factory's first requester has an empty title, hence "".
    final JDialog dialog = waitForDialog("");
    assertFalse(findAll(dialog, JToggleButton.class).isEmpty());
    assertNoMissingResource(dialog);
  }
}
