/*
 * Tests SwingUtils helpers and HFrame centring. It covers menus built from the lines of a file or
 * an array, where frames and dialogs are placed, a wait cursor set through a component tree,
 * enabling a tree recursively, and reading a font from a name/size string. Tests that make windows
 * build them in onEdt blocks, and tearDown disposes of them; the other tests call SwingUtils
 * straight from the test thread.
 */
package de.melsatix.swing;

import static de.melsatix.jreqtools.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Menus from a file or an array, centring, the busy cursor and fonts from strings. */
class SwingUtilsTest {

  @AfterEach
  void tearDown() {
    disposeAll();
  }

  @Test
  void menuItemsFromFileOrArrayShowPrefixAndSuffixAndSendTheBareLine(@TempDir Path dir) throws Exception {
    // Writes one item per line, one and two, into a file in JUnit's temporary directory.
    final Path file = Files.write(dir.resolve("items.txt"), Arrays.asList("one", "two"));
    final JPopupMenu menu = new JPopupMenu();
    final List<String> commands = new ArrayList<String>();
    // The file's items are added first with prefix, suffix and an icon name; the array item below
    // follows with null for both, so it shows its bare text.
    SwingUtils.addMenuItemsFromFile(file.toString(), "Open ", "...", "fileopen", menu, e -> commands.add(e.getActionCommand()));
    SwingUtils.addMenuItemsFromStringArray(new String[] {"three"}, null, null, menu, e -> commands.add(e.getActionCommand()));
    final JMenuItem first = (JMenuItem)menu.getComponent(0);
    assertEquals("Open one...", first.getText());
    // assertSame requires the icon factory to hand back the very instance it gives for fileopen.
    assertSame(HIconFactory.getMenuIcon("fileopen"), first.getIcon());
    // The array's item comes after the file's two, at index 2.
    assertEquals("three", ((JMenuItem)menu.getComponent(2)).getText());
    for (int i = 0; i < 3; i++) ((JMenuItem)menu.getComponent(i)).doClick(0);
    // Each action command is the bare line, without the prefix and suffix shown in the menu.
    assertEquals(Arrays.asList("one", "two", "three"), commands);
  }

  @Test
  void centringPutsWindowsInTheMiddleOfTheirParentOrOfTheScreen() {
    final HFrame[] frame = new HFrame[1];
    onEdt(() -> {
      final HFrame parent = new HFrame("parent");
      parent.setSize(800, 600);
      parent.centerOnScreen();
      final Dimension screen = parent.getToolkit().getScreenSize();
      // centerOnScreen places the 800 by 600 frame at half the free space each way; on a 1920 by
      // 1080 screen that is (560, 240).
      assertEquals(new Point((screen.width - 800) / 2, (screen.height - 600) / 2), parent.getLocation());
      parent.setLocation(100, 100);
      parent.setVisible(true);
      frame[0] = parent;
    });
    // The window system may place a shown frame later, so the test polls its place on screen
    // before centring against it.
    waitForPlace(new Point(100, 100), frame[0]::getLocationOnScreen);
    onEdt(() -> {
      final JDialog dialog = new JDialog(frame[0]);
      dialog.setSize(300, 200);
      SwingUtils.centerJDialogOnJFrame(frame[0], dialog);
      // A 300 by 200 dialog centred on an 800 by 600 frame at (100, 100) goes to (100 + 500 / 2,
      // 100 + 400 / 2), which is (350, 300).
      assertEquals(new Point(350, 300), dialog.getLocation());
    });
  }

  @Test
  void busyCursorCoversEverythingInsideAndGoesAgain() {
    final JPanel outer = new JPanel();
    final JPanel inner = new JPanel();
    final JButton button = new JButton();
    inner.add(button);
    outer.add(inner);
    SwingUtils.setBusy(outer, true);
    // The wait cursor reaches the button two levels down as well as the inner panel.
    assertEquals(Cursor.WAIT_CURSOR, button.getCursor().getType());
    assertEquals(Cursor.WAIT_CURSOR, inner.getCursor().getType());
    // The component passed to setBusy gets no cursor of its own; only what it contains does.
    assertFalse(outer.isCursorSet());
    SwingUtils.setBusy(outer, false);
    // Turning busy off brings back the default cursor.
    assertEquals(Cursor.DEFAULT_CURSOR, button.getCursor().getType());
  }

  @Test
  void enablingRecursivelyPassesOverAScrollPaneWithoutAView() {
    final JButton button = new JButton();
    // The scroll pane has no view; the call must pass over it without failing and still disable
    // the button in the split pane's other half.
    SwingUtils.setEnabledRecursively(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(), button), false);
    assertFalse(button.isEnabled());
  }

  @Test
  void fontFromStringReadsNameAndSize() {
    // The text before the slash is the font name and the number after it the point size; the style
    // is plain.
    assertEquals(new Font("Dialog", Font.PLAIN, 14), SwingUtils.createFontFromString("Dialog/14"));
  }
}
