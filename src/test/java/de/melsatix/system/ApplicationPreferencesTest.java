/*
 * Checks that ApplicationPreferences brings values back across a restart. Components and
 * collections are registered under names and changed, then saved. A second ApplicationPreferences
 * with the same application name then registers fresh instances, whose values must match. fresh
 * deletes the files in the dot-prefixed application directory under the user's home before each
 * test, so an earlier run's values cannot leak in. A second test shows that snapshot changes only
 * the instance's own properties, while values saved with save are what a new instance reads.
 */
package de.melsatix.system;

import static de.melsatix.jreqtools.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import de.melsatix.jreqtools.ColorRequester;
import de.melsatix.jreqtools.FileRequester;
import de.melsatix.jreqtools.TipOfTheDay;
import de.melsatix.swing.HFileChooser;
import de.melsatix.swing.HFileString;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.File;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** What ApplicationPreferences saves of each kind of component and collection, and restores. */
class ApplicationPreferencesTest {
  private static final String APP = "ApplicationPreferencesTest";
  private static final Rectangle BOUNDS = new Rectangle(10, 20, 300, 200);
  /**
   * File.equals compares paths, so this file need not exist for the restored value to match.
   */
  private static final File FILE = new File("/tmp/prefs-test.txt");

  @BeforeEach
  void fresh() {
    final File dir = new File(System.getProperty("user.home"), "." + APP);
    final File[] files = dir.listFiles();
    // Only files directly inside are deleted; a missing directory lists as null and is skipped.
    for (int i = 0; files != null && i < files.length; i++) files[i].delete();
  }

  /** One of each kind, registered under its name, as a program start registers them. */
  private static Map<String, Object> start(ApplicationPreferences prefs) {
    // A LinkedHashMap keeps registration in the same order on both starts.
    final Map<String, Object> c = new LinkedHashMap<String, Object>();
    final JTabbedPane tabs = new JTabbedPane();
    tabs.addTab("1", new JPanel());
    tabs.addTab("2", new JPanel());
    c.put("frame", new JFrame());
    c.put("tip", new TipOfTheDay("tips", new String[] {"a", "b", "c"}, 0, true));
    c.put("internal", new JInternalFrame());
    c.put("dialog", new JDialog());
    c.put("text", new JTextField());
    c.put("check", new JCheckBox());
    c.put("checkItem", new JCheckBoxMenuItem());
    c.put("toggle", new JToggleButton());
    c.put("hchooser", new HFileChooser());
    c.put("fileString", new HFileString());
    c.put("chooser", new JFileChooser());
    c.put("split", new JSplitPane());
    c.put("slider", new JSlider(0, 10, 0));
    c.put("tabs", tabs);
    c.put("combo", new JComboBox(new String[] {"a", "b", "c"}));
    c.put("fileRequester", new FileRequester());
    c.put("requester", new ColorRequester("colour", Color.red));
    c.put("table", new Hashtable());
    c.put("vector", new Vector());
    // Each object is registered under its map key, which the restored start reuses to find its
    // values.
    for (Map.Entry<String, Object> e : c.entrySet()) prefs.add(e.getKey(), e.getValue());
    return c;
  }

  @Test
  void everyKindComesBackOnTheNextStart() {
    onEdt(() -> {
      final ApplicationPreferences prefs = new ApplicationPreferences(APP);
      final Map<String, Object> c = start(prefs);
      ((JFrame)c.get("frame")).setBounds(BOUNDS);
      ((TipOfTheDay)c.get("tip")).setShowNextTime(false);
      ((TipOfTheDay)c.get("tip")).setTip(2);
      ((JInternalFrame)c.get("internal")).setBounds(BOUNDS);
      ((JDialog)c.get("dialog")).setBounds(BOUNDS);
      ((JTextField)c.get("text")).setText("hello");
      ((JCheckBox)c.get("check")).setSelected(true);
      ((JCheckBoxMenuItem)c.get("checkItem")).setSelected(true);
      ((JToggleButton)c.get("toggle")).setSelected(true);
      ((HFileChooser)c.get("hchooser")).setDialogBounds(BOUNDS);
      ((HFileChooser)c.get("hchooser")).setSelectedFile(FILE);
      ((HFileString)c.get("fileString")).setFile(FILE);
      ((JFileChooser)c.get("chooser")).setSelectedFile(FILE);
      ((JSplitPane)c.get("split")).setDividerLocation(42);
      ((JSlider)c.get("slider")).setValue(7);
      ((JTabbedPane)c.get("tabs")).setSelectedIndex(1);
      ((JComboBox)c.get("combo")).setSelectedItem("b");
      ((FileRequester)c.get("fileRequester")).setBounds(BOUNDS);
      ((FileRequester)c.get("fileRequester")).setFile(FILE);
      ((FileRequester)c.get("fileRequester")).setFileHidingEnabled(false);
      ((ColorRequester)c.get("requester")).setBounds(BOUNDS);
      ((Hashtable)c.get("table")).put("key", "value");
      ((Vector)c.get("vector")).add("element");
      // Everything above is written out; the start below reads only what this save stored.
      prefs.save();

      // Fresh, unchanged objects registered under the same names must receive the saved values.
      final Map<String, Object> r = start(new ApplicationPreferences(APP));
      assertEquals(BOUNDS, ((JFrame)r.get("frame")).getBounds());
      assertFalse(((TipOfTheDay)r.get("tip")).getShowNextTime());
      assertEquals(2, ((TipOfTheDay)r.get("tip")).getTip());
      assertEquals(BOUNDS, ((JInternalFrame)r.get("internal")).getBounds());
      assertEquals(BOUNDS, ((JDialog)r.get("dialog")).getBounds());
      assertEquals("hello", ((JTextField)r.get("text")).getText());
      assertTrue(((JCheckBox)r.get("check")).isSelected());
      assertTrue(((JCheckBoxMenuItem)r.get("checkItem")).isSelected());
      assertTrue(((JToggleButton)r.get("toggle")).isSelected());
      assertEquals(BOUNDS, ((HFileChooser)r.get("hchooser")).getDialogBounds());
      assertEquals(FILE, ((HFileChooser)r.get("hchooser")).getSelectedFile());
      assertEquals(FILE, ((HFileString)r.get("fileString")).getFile());
      assertEquals(FILE, ((JFileChooser)r.get("chooser")).getSelectedFile());
      assertEquals(42, ((JSplitPane)r.get("split")).getDividerLocation());
      assertEquals(7, ((JSlider)r.get("slider")).getValue());
      assertEquals(1, ((JTabbedPane)r.get("tabs")).getSelectedIndex());
      assertEquals("b", ((JComboBox)r.get("combo")).getSelectedItem());
      assertEquals(BOUNDS, ((FileRequester)r.get("fileRequester")).getBounds());
      assertEquals(FILE, ((FileRequester)r.get("fileRequester")).getFile());
      assertFalse(((FileRequester)r.get("fileRequester")).isFileHidingEnabled());
      assertEquals(BOUNDS, ((ColorRequester)r.get("requester")).getBounds());
      assertEquals("value", ((Hashtable)r.get("table")).get("key"));
      // Vector.equals accepts any List with the same elements in order, so a plain list serves as
      // the expected value.
      assertEquals(Arrays.asList("element"), r.get("vector"));
    });
  }

  @Test
  void snapshotTakesTheValuesButOnlySaveWritesThem() {
    onEdt(() -> {
      final ApplicationPreferences prefs = new ApplicationPreferences(APP);
      final JTextField text = new JTextField();
      // Registered before its text is set, so save and snapshot read the field's current text when
      // they run.
      prefs.add("text", text);
      text.setText("saved");
      prefs.save();
      text.setText("taken");
      prefs.snapshot();
      // The property key is the registered name, a dot and the saved aspect, here text.text.
      assertEquals("taken", prefs.getProperty("text.text", null));
      // A new instance reads what save wrote before the snapshot, so the snapshot stayed in this
      // instance's properties.
      assertEquals("saved", new ApplicationPreferences(APP).getProperty("text.text", null));
    });
  }
}
