/*
 * Drives each requester dialog through DialogDriver. open runs request on the event thread, where
 * the modal dialog blocks, while the test thread waits for the dialog by title, changes its
 * components on the event thread and presses a button. The test then reads the future's OK or
 * CANCEL code and the requester's getter. Every requester is parented to one hidden frame, so
 * tearDown disposes only what this class opened. Several tests call request again on the same
 * object to check what a second showing keeps from the first.
 */
package de.melsatix.jreqtools;

import static de.melsatix.jreqtools.DialogDriver.*;
import static de.melsatix.jreqtools.GenericOkCancelRequester.*;
import static org.junit.jupiter.api.Assertions.*;

import de.melsatix.swing.HEditorPane;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Color, Color2, Font, File, Icon, FileEditor and Generic requesters, and OkCancelFrame. */
class ChooserRequestersTest {
  /**
   * Button texts are looked up through the JReqTools resources rather than written out, so buttons
   * are found by their localized labels.
   */
  private static final String OK = JReqTools.getResourceString("Ok");
  private static final String CANCEL = JReqTools.getResourceString("Cancel");
  /**
   * The home directory is where the file tests create and edit their files.
   */
  private static final File HOME = new File(System.getProperty("user.home"));

  /**
   * Never shown; it only owns the dialogs, and tearDown uses it to find them.
   */
  private final JFrame owner = new JFrame();

  /** Disposes only this test's windows: other tests' programs may still have dialogs open. */
  @AfterEach
  void tearDown() {
    // Disposing on the event thread, and waiting for that, finishes the cleanup before the next
    // test starts. Disposing a window also disposes the windows it owns, such as the dialog owned
    // by the nested parent in the icon test.
    onEdt(() -> {
      for (Window w : owner.getOwnedWindows()) w.dispose();
      owner.dispose();
    });
  }

  /** The text field below root that holds text. */
  private static JTextField field(Container root, String text) {
    // Takes the first match in findAll's depth-first order, so with two equal texts the earlier
    // field wins.
    for (JTextField t : findAll(root, JTextField.class)) if (text.equals(t.getText())) return t;
    throw new AssertionError("no field '" + text + "'");
  }

  @Test
  void colorRequesterReturnsChosenColourAndKeepsItOnCancel() {
    final ColorRequester r = new ColorRequester("Pick", Color.red);
    // request blocks on the event thread until the dialog closes, so its return code reaches the
    // test only through this future.
    CompletableFuture<Integer> f = open(() -> r.request(owner));
    JDialog d = waitForDialog("JReqTools: ColorRequester");
    final JColorChooser chooser = find(d, JColorChooser.class);
    assertEquals(Color.red, chooser.getColor());
    onEdt(() -> chooser.setColor(new Color(10, 20, 30)));
    // Pressing OK must copy the chooser's colour into the requester.
    pressAndWaitClosed(d, OK);
    assertEquals(AbstractRequester.OK, (int)result(f));
    assertEquals(new Color(10, 20, 30), r.getColor());

    f = open(() -> r.request(owner));
    d = waitForDialog("JReqTools: ColorRequester");
    // The chooser found in the first dialog is changed here, and Cancel must then leave getColor
    // at the colour the first OK accepted.
    onEdt(() -> chooser.setColor(Color.blue));
    pressAndWaitClosed(d, CANCEL);
    assertEquals(AbstractRequester.CANCEL, (int)result(f));
    assertEquals(new Color(10, 20, 30), r.getColor());
  }

  /** A colour set on the HSB sliders (saturation 0, brightness 44) shows unchanged when reopened. */
  @Test
  void colorRequester2TakesTheRgbSliders() {
    final ColorRequester2 r = new ColorRequester2("Pick", new Color(10, 20, 30));
    final CompletableFuture<Integer> f = open(() -> r.request(owner));
    final JDialog d = waitForDialog("JReqTools: ColorRequester");
    // Slider 0 shows the red channel, so it starts at the red value 10 of the initial colour.
    assertEquals(10, find(d, JSlider.class, 0).getValue());
    onEdt(() -> find(d, JSlider.class, 0).setValue(255));
    pressAndWaitClosed(d, OK);
    assertEquals(AbstractRequester.OK, (int)result(f));
    assertEquals(new Color(255, 20, 30), r.getColor());

    final CompletableFuture<Integer> g = open(() -> r.request(owner));
    final JDialog d2 = waitForDialog("JReqTools: ColorRequester");
    onEdt(() -> {
      // Per the method comment, sliders 4 and 5 are saturation and brightness. Saturation 0 gives
      // a grey, and brightness 44 out of 100 gives 0.44 × 255 = 112.2, so every channel becomes
      // 112.
      find(d2, JSlider.class, 4).setValue(0);
      find(d2, JSlider.class, 5).setValue(44);
    });
    pressAndWaitClosed(d2, OK);
    result(g);
    assertEquals(new Color(112, 112, 112), r.getColor());
    final CompletableFuture<Integer> h = open(() -> r.request(owner));
    final JDialog d3 = waitForDialog("JReqTools: ColorRequester");
    // On reopening, the red slider shows 112, so the colour set through HSB came back to the RGB
    // sliders unchanged.
    assertEquals(112, find(d3, JSlider.class, 0).getValue());
    pressAndWaitClosed(d3, OK);
    result(h);
    assertEquals(new Color(112, 112, 112), r.getColor());
  }

  @Test
  void fontRequesterReturnsChosenFamilyAndSize() {
    final FontRequester r = new FontRequester("Pick", new Font("Serif", Font.PLAIN, 12));
    final CompletableFuture<Integer> f = open(() -> r.request(owner));
    final JDialog d = waitForDialog("JReqTools: FontRequester");
    onEdt(() -> {
      // List 0 holds the families and list 1 the sizes. The sizes are string entries, hence "18".
      find(d, JList.class, 0).setSelectedValue("SansSerif", true);
      find(d, JList.class, 1).setSelectedValue("18", true);
    });
    pressAndWaitClosed(d, OK);
    assertEquals(AbstractRequester.OK, (int)result(f));
    // The family and size come back joined by a slash.
    assertEquals("SansSerif/18", r.getFontAsString());
  }

  /** Title set after construction, suffix filter, a location button, then Load. */
  @Test
  void fileRequesterFiltersJumpsToLocationsAndReturnsTheFile() throws Exception {
    // The return values of mkdirs and createNewFile are ignored, so a directory and files left
    // from an earlier run do not matter.
    final File dir = new File(HOME, "filerequester");
    dir.mkdirs();
    final File txt = new File(dir, "a.txt"), java = new File(dir, "b.java");
    txt.createNewFile();
    java.createNewFile();
    final FileRequester r = new FileRequester("Pick", dir);
    final FileFilter.SuffixFileFilter javaFilter = new FileFilter.SuffixFileFilter(".java", "Java");
    r.addChoosableFileFilter(javaFilter);
    r.setTitle("Pick a Java file");
    final CompletableFuture<Integer> f = open(() -> r.request(owner));
    // The dialog is looked up by the title given to setTitle after construction, which proves
    // request uses it.
    final JDialog d = waitForDialog("Pick a Java file");
    final JFileChooser chooser = find(d, JFileChooser.class);
    // The chooser opens in the directory given to the constructor.
    assertEquals(dir, chooser.getCurrentDirectory());
    onEdt(() -> chooser.setFileFilter(javaFilter));
    // accept goes through the chosen filter, so only the .java file passes.
    assertTrue(chooser.accept(java));
    assertFalse(chooser.accept(txt));

    // Picks the first location that exists and differs from the current directory, so a jump
    // changes the current directory visibly.
    FileRequester.Location location = null;
    for (FileRequester.Location l : FileRequester.getLocations())
      if (location == null && l.getDirectory().isDirectory() && !l.getDirectory().equals(dir)) location = l;
    // Location buttons carry no distinct text, so the right one is found by its tooltip: the
    // resource text formatted with the directory path.
    final String tip = JReqTools.getResourceString("FileRequester.Location.JumpTo", location.getDirectory().getPath());
    for (JButton b : findAll(d, JButton.class)) if (tip.equals(b.getToolTipText())) press(b);
    final File target = location.getDirectory();
    // press returns before the click has run, so the directory change is polled.
    waitUntil(() -> target.equals(chooser.getCurrentDirectory()), "jump to " + target);

    onEdt(() -> chooser.setSelectedFile(java));
    // In open mode the approve button reads Load.
    pressAndWaitClosed(d, JReqTools.getResourceString("Load"));
    assertEquals(AbstractRequester.OK, (int)result(f));
    assertEquals(java, r.getFile());
  }

  /** Save with no name typed shows an error and stays open; a typed name is saved in the directory. */
  @Test
  void fileRequesterSaveModeRefusesAnEmptyName() {
    final FileRequester r = new FileRequester("Save", HOME);
    r.setSaveMode();
    final CompletableFuture<Integer> f = open(() -> r.request(owner));
    final JDialog d = waitForDialog("JReqTools: FileRequester");
    final String save = JReqTools.getResourceString("Save");
    // Only press here, because the error box opens on top and the save dialog must stay open.
    press(button(d, save));
    pressAndWaitClosed(waitForDialog(JReqTools.getResourceString("Error")), OK);
    assertTrue(d.isShowing());
    // The first text field inside the chooser is its file-name field.
    type(find(find(d, JFileChooser.class), JTextField.class), "out.txt");
    pressAndWaitClosed(d, save);
    assertEquals(AbstractRequester.OK, (int)result(f));
    // The typed name is resolved against the chooser's current directory.
    assertEquals(new File(HOME, "out.txt"), r.getFile());
  }

  @Test
  void iconRequestsReturnTheChosenIconOrTheDefaultOnCancel() {
    final Icon[] icons = new Icon[3];
    // The three images look the same, so the checks below tell them apart by identity with
    // assertSame.
    for (int i = 0; i < icons.length; i++) icons[i] = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB));
    CompletableFuture<Icon> f = open(() -> JReqTools.requestIcon(owner, "Pick one", "Icons", icons, icons[0]));
    JDialog d = waitForDialog("Icons");
    // The message is shown as a label. On failure, all label texts are printed.
    assertTrue(labels(d).contains("Pick one"), labels(d));
    press(find(d, JToggleButton.class, 2));
    // press is asynchronous, so the toggle's selection is awaited before OK.
    waitUntil(() -> find(d, JToggleButton.class, 2).isSelected(), "icon 2 selected");
    pressAndWaitClosed(d, OK);
    assertSame(icons[2], result(f));

    // A dialog owner is used instead of a frame. It is never shown, and tearDown disposes it as
    // one of owner's windows.
    final JDialog parent = new JDialog(owner);
    f = open(() -> JReqTools.requestIcon(parent, "Pick one", "Icons", icons, icons[0]));
    final JDialog d2 = waitForDialog("Icons");
    press(find(d2, JToggleButton.class, 1));
    pressAndWaitClosed(d2, CANCEL);
    // Cancel returns the default icon even though icon 1 was selected.
    assertSame(icons[0], result(f));

    // A double click on an icon chooses it like OK does.
    final IconRequester r = new IconRequester("Icons", icons, icons[0]);
    final CompletableFuture<Integer> g = open(() -> r.request(owner));
    final JDialog d3 = waitForDialog("JReqTools: IconRequester");
    // (5, 5) lies inside the 16 by 16 icon. No button is pressed, so only the close is awaited.
    doubleClick(find(d3, JToggleButton.class, 1), 5, 5);
    waitClosed(d3);
    assertEquals(AbstractRequester.OK, (int)result(g));
    assertSame(icons[1], r.getIcon());
  }

  @Test
  void fileEditorRequesterWritesTheFileBackOnOkOnly() throws Exception {
    final File file = new File(HOME, "edit.txt");
    // The file is rewritten before every run, so the editor always starts from "one".
    Files.write(file.toPath(), "one\n".getBytes());
    final FileEditorRequester r = new FileEditorRequester("Edit", file);
    CompletableFuture<Integer> f = open(() -> r.request(owner));
    JDialog d = waitForDialog("JReqTools: FileEditorRequester");
    assertEquals("one\n", find(d, HEditorPane.class).getText());
    type(find(d, HEditorPane.class), "two\n");
    pressAndWaitClosed(d, OK);
    assertEquals(AbstractRequester.OK, (int)result(f));
    assertEquals("two\n", new String(Files.readAllBytes(file.toPath())));

    f = open(() -> r.request(owner));
    d = waitForDialog("JReqTools: FileEditorRequester");
    type(find(d, HEditorPane.class), "three\n");
    pressAndWaitClosed(d, CANCEL);
    assertEquals(AbstractRequester.CANCEL, (int)result(f));
    // After Cancel the file still holds what the first OK wrote.
    assertEquals("two\n", new String(Files.readAllBytes(file.toPath())));

    // A file that cannot be read is reported, and Ok writes only what was typed.
    final File missing = new File(HOME, "missing.txt");
    // Deleted first because the OK below creates the file, which would otherwise remain for the
    // next run.
    missing.delete();
    r.setFile(missing);
    f = open(() -> r.request(owner));
    // The read error box shows before the editor dialog, so it is dismissed first.
    pressAndWaitClosed(waitForDialog(JReqTools.getResourceString("Error")), OK);
    d = waitForDialog("JReqTools: FileEditorRequester");
    assertEquals("", find(d, HEditorPane.class).getText());
    type(find(d, HEditorPane.class), "new\n");
    pressAndWaitClosed(d, OK);
    result(f);
    assertEquals("new\n", new String(Files.readAllBytes(missing.toPath())));
  }

  /** Every field type on two tabs; a byte out of range is refused until it is mended. */
  @Test
  void genericRequesterReturnsEveryFieldType() {
    final String[] names = {"One", "Two", "Three"};
    // Results are indexed by position in this array, tabs included: 1 to 9 are on tab A, 10 is tab
    // B and 11 to 15 are the choices and lists.
    final TypeConfig[] tc = {
      new Tab("A"),
      new TypeConfig("s", TYPE_STRING, "str"),
      new TypeConfig("p", TYPE_PASSWORD, "pw".toCharArray()),
      new TypeConfig("t", TYPE_TEXT, "text"),
      new TypeConfig("b", TYPE_BYTE, Byte.valueOf((byte)1)),
      new TypeConfig("sh", TYPE_SHORT, Short.valueOf((short)2)),
      new TypeConfig("i", TYPE_INTEGER, 3),
      new TypeConfig("l", TYPE_LONG, 4L),
      new TypeConfig("f", TYPE_FLOAT, 5f),
      new TypeConfig("d", TYPE_DOUBLE, 6d),
      new Tab("B"),
      new TypeConfig("c", TYPE_CHOICE, names, 0),
      new TypeConfig("ec", TYPE_EDITABLE_CHOICE, names, 1),
      new TypeConfig("ss", TYPE_SINGLE_SELECTION, names, 2),
      new TypeConfig("ms", TYPE_MULTI_SELECTION, names, new Integer[] {0, 2}),
      new TypeConfig("el", TYPE_EDITABLE_LIST, names)};
    final GenericOkCancelRequester r = new GenericOkCancelRequester("Generic", "Enter", tc);
    final CompletableFuture<Integer> f = open(() -> r.request(owner));
    final JDialog d = waitForDialog("Generic");
    type(field(d, "str"), "Hello");
    // The byte field still shows its initial 1, and 300 exceeds the byte maximum of 127.
    type(field(d, "1"), "300");
    press(button(d, OK));
    final JDialog error = waitForDialog(JReqTools.getResourceString("Error"));
    assertTrue(d.isShowing());
    pressAndWaitClosed(error, OK);
    // The byte field is now found by the refused text it still holds.
    type(field(d, "300"), "12");
    onEdt(() -> {
      // The editable choice shows "Two" (index 1). Replacing the editor text and posting an action
      // commits "Six" as the value.
      field(d, "Two").setText("Six");
      field(d, "Six").postActionEvent();
    });
    pressAndWaitClosed(d, OK);
    assertEquals(AbstractRequester.OK, (int)result(f));

    // Nulls mark the tabs and the entries checked below. Arrays need assertArrayEquals, because
    // assertEquals would compare them by identity.
    final Object[] expected = {null, "Hello", null, "text", (byte)12, (short)2, 3, 4L, 5f, 6d,
                               null, "One", "Six", "Three", null, null};
    for (int i = 0; i < tc.length; i++) if (expected[i] != null) assertEquals(expected[i], r.getResult(i), "item " + i);
    assertArrayEquals("pw".toCharArray(), (char[])r.getResult(2));
    // The multi-selection returns the names at its selected indices 0 and 2.
    assertArrayEquals(new Object[] {"One", "Three"}, (Object[])r.getResult(14));
    // The editable list was not edited, so it returns its entries unchanged.
    assertArrayEquals(names, (Object[])r.getResult(15));
  }

  /** A second request shows the tabs once and returns what was typed on them. */
  @Test
  void genericRequesterUsedTwiceBuildsItsTabsOnce() {
    final TypeConfig[] tc = {new Tab("A"), new TypeConfig("Count", TYPE_INTEGER, 5)};
    final GenericOkCancelRequester r = new GenericOkCancelRequester("Generic", "Enter", tc);
    for (String count : new String[] {"6", "77"}) {
      final CompletableFuture<Integer> f = open(() -> r.request(owner));
      final JDialog d = waitForDialog("Generic");
      // A request that rebuilt its tabs onto the old ones would show two tabs on the second round.
      assertEquals(1, find(d, JTabbedPane.class).getTabCount());
      type(find(d, JTextField.class), count);
      pressAndWaitClosed(d, OK);
      assertEquals(AbstractRequester.OK, (int)result(f));
      // The second round's 77 must replace the first round's 6.
      assertEquals(Integer.valueOf(count), r.getResult(1));
    }
  }

  /** Entries before the first Tab are shown above the tabs; entries without a value get empty fields. */
  @Test
  void genericRequesterShowsEntriesBeforeTheFirstTabAndEmptyFields() {
    final TypeConfig[] tc = {new TypeConfig("Name", TYPE_STRING), new Tab("A"), new TypeConfig("Count", TYPE_INTEGER)};
    final GenericOkCancelRequester r = new GenericOkCancelRequester("Generic", "Enter", tc);
    final CompletableFuture<Integer> f = open(() -> r.request(owner));
    final JDialog d = waitForDialog("Generic");
    // Depth-first order puts the field above the tabs before the one on tab A.
    type(find(d, JTextField.class, 0), "Bob");
    type(find(d, JTextField.class, 1), "9");
    pressAndWaitClosed(d, OK);
    assertEquals(AbstractRequester.OK, (int)result(f));
    assertEquals("Bob", r.getResult(0));
    // Index 2, because the tab takes index 1.
    assertEquals(9, r.getResult(2));
  }

  @Test
  void okCancelFrameCallsOkAndCancel() {
    final StringBuilder calls = new StringBuilder();
    // A one-element array lets the lambda store the frame for the code outside it.
    final OkCancelFrame[] frame = new OkCancelFrame[1];
    onEdt(() -> {
      frame[0] = new OkCancelFrame("Frame", "Press") {
        protected JPanel getUserPanel() {return new JPanel();}
        protected void ok() {calls.append("ok ");}
        protected void cancel() {calls.append("cancel ");}
      };
      frame[0].setVisible(true);
    });
    try {
      // Both clicks go through invokeLater, whose queue keeps their order, so ok is recorded
      // before cancel.
      press(button(frame[0], OK));
      press(button(frame[0], CANCEL));
      // Closing the window also calls cancel, which gives the third entry.
      onEdt(() -> frame[0].dispatchEvent(new WindowEvent(frame[0], WindowEvent.WINDOW_CLOSING)));
      waitUntil(() -> calls.toString().equals("ok cancel cancel "), "ok, cancel, close: " + calls);
    } finally {
      // The frame has no owner, so tearDown would not reach it, and it is disposed here even when
      // the wait fails.
      onEdt(() -> frame[0].dispose());
    }
  }
}
