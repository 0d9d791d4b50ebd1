/*
 * Tests the small H* Swing components, one behaviour per test. Components are built inside blocks
 * passed to onEdt. Where a component opens a modal requester, the test thread drives it with the
 * DialogDriver helpers: press the opening button, wait for the dialog by its title, change the
 * chooser inside it, then press the button that closes it. Components that open requesters are
 * first put into a JFrame. Assertions check both the component's own state and what its listeners
 * or actions saw. tearDown runs after every test so that windows left behind do not carry over
 * into the next one.
 */
package de.melsatix.swing;

import static de.melsatix.jreqtools.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import de.melsatix.jreqtools.FileFilter;
import de.melsatix.jreqtools.JReqTools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The smaller H* components, one job each. */
class SwingComponentsTest {
  /**
   * The confirming button's label is looked up from the resources under the key Ok rather than
   * written as a literal, so pressAndWaitClosed finds that button by its resource text.
   */
  private static final String OK = JReqTools.getResourceString("Ok");

  @AfterEach
  void tearDown() {
    // JUnit runs this after each test, failed ones included, so frames and requesters a test
    // opened are handed to disposeAll before the next test looks for dialogs by title.
    disposeAll();
  }

  /**
   * Returns an action that adds one to count[0] each time it fires. The caller keeps the
   * one-element array and reads the count from it, because a lambda or anonymous class can only
   * capture effectively final locals.
   */
  private static Action counting(final int[] count) {
    return new AbstractAction("action") {
      public void actionPerformed(ActionEvent e) {
        count[0]++;
      }
    };
  }

  @Test
  void treeAddsAlongPathsSortedOrNotAndNamesTheSelectedLeafWithItsPath() {
    onEdt(() -> {
      final HTree tree = new HTree("root");
      // add builds the path root, b, x and puts leaf 1 under it in insertion order.
      tree.add(new String[] {"b", "x"}, "1");
      // addSorted inserts a among the root's children in order, so a lands before the b added
      // above.
      tree.addSorted(new String[] {"a"}, "2");
      // Inside a, the leaf 0 is sorted in front of the earlier 2, giving a with children 0 and 2
      // and making index 1 the leaf 2.
      tree.addSorted(new String[] {"a"}, "0");
      final TreeNode root = (TreeNode)tree.getModel().getRoot();
      final TreeNode a = root.getChildAt(0);
      assertEquals("a", a.toString());
      assertEquals("b", root.getChildAt(1).toString());
      assertEquals("0", a.getChildAt(0).toString());
      // Selecting leaf 2 gives its node names from below the root joined by the separator, here
      // a/2.
      tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode)a.getChildAt(1)).getPath()));
      assertEquals("a/2", tree.getSelectedItemWithFullPath('/'));
      tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode)a).getPath()));
      // Selecting the inner node a yields null: only a selected leaf produces a name.
      assertNull(tree.getSelectedItemWithFullPath('/'));
    });
  }

  @Test
  void fileStringTakesTheChosenOrTypedFileAddingTheSuffixOfTheChosenFilter() {
    // The temporary directory is used so the chosen and typed paths exist under a real parent.
    final File dir = new File(System.getProperty("java.io.tmpdir"));
    final HFileString fileString = new HFileString(dir);
    final FileFilter.SuffixFileFilter text = new FileFilter.SuffixFileFilter(".txt", "Text");
    final List<ActionEvent> heard = new ArrayList<ActionEvent>();
    onEdt(() -> {
      fileString.addChoosableFileFilter(text);
      fileString.addActionListener(heard::add);
      // The field sits in a JFrame before its button is pressed, so the requester it opens has a
      // window to belong to.
      new JFrame().add(fileString);
    });
    press(find(fileString, JButton.class));
    final JDialog d = waitForDialog(Helper.GRS("HFileString.Title"));
    onEdt(() -> {
      // The text filter is chosen before the file, and the name notes has no suffix, so the result
      // shows whether the filter's suffix is appended.
      find(d, JFileChooser.class).setFileFilter(text);
      find(d, JFileChooser.class).setSelectedFile(new File(dir, "notes"));
    });
    // Pressing Load closes the requester; notes becomes notes.txt from the .txt filter chosen
    // above.
    pressAndWaitClosed(d, JReqTools.getResourceString("Load"));
    // The listener may hear the choice after the dialog has closed, so the count is polled rather
    // than read at once.
    waitUntil(() -> heard.size() == 1, "the listener to hear the choice");
    assertEquals(new File(dir, "notes.txt"), fileString.getFile());
    assertSame(fileString, heard.get(0).getSource());
    onEdt(() -> {
      // A typed path also goes through the chosen filter, so typed becomes typed.txt when the
      // field fires its action, and the listener hears a second event.
      find(fileString, HTextField.class).setText(dir + "/typed");
      find(fileString, HTextField.class).postActionEvent();
    });
    assertEquals(new File(dir, "typed.txt"), fileString.getFile());
    assertEquals(2, heard.size());
  }

  @Test
  void directoryStringOpensItsRequesterOnABareFileName() {
    // pom.xml is a bare name with no parent directory; the test passes only if pressing the button
    // still opens the requester.
    final HFileString dirs = new HFileString("pom.xml", HFileString.DIRECTORIES_ONLY);
    onEdt(() -> new JFrame().add(dirs));
    press(find(dirs, JButton.class));
    waitForDialog(Helper.GRS("HFileString.Title"));
  }

  @Test
  void fileChooserReopensWhereItsDialogWasLeft() throws Exception {
    final HFileChooser chooser = new HFileChooser();
    chooser.setDialogTitle("HFileChooser test");
    // The bounds the dialog is moved to; they must come back when the chooser opens a second time.
    final Rectangle moved = new Rectangle(40, 50, 520, 410);
    // showOpenDialog blocks until the dialog closes, so open runs it apart from the test thread
    // and gives its return value as a future.
    CompletableFuture<Integer> f = open(() -> chooser.showOpenDialog(null));
    final JDialog d = waitForDialog("HFileChooser test");
    // the X server's report of the first place comes in before the move, so it cannot undo it
    new Robot().waitForIdle();
    onEdt(() -> d.setBounds(moved));
    // Waits until the dialog reports the new bounds before closing it, so the bounds it leaves
    // with are the moved ones.
    waitForPlace(moved, d::getBounds);
    onEdt(chooser::cancelSelection);
    // result waits for showOpenDialog to return after the cancel.
    result(f);
    // The bounds are polled because they are taken when the dialog closes; only then may the
    // second opening be checked against them.
    waitUntil(() -> chooser.getDialogBounds() != null, "the bounds to be remembered");
    f = open(() -> chooser.showOpenDialog(null));
    final JDialog reopened = waitForDialog("HFileChooser test");
    // The reopened dialog must take the remembered bounds, not a default place.
    waitForPlace(moved, reopened::getBounds);
    onEdt(chooser::cancelSelection);
    result(f);
  }

  @Test
  void toolBarComponentAddedWithAnActionFiresIt() {
    onEdt(() -> {
      final int[] fired = new int[1];
      final JButton button = new JButton("go");
      // add with an action must wire the button to it; doClick(0) clicks with no pressed-down
      // delay.
      new HToolBar().add(button, counting(fired));
      button.doClick(0);
      assertEquals(1, fired[0]);
    });
  }

  @Test
  void multiLineLabelShowsOneLabelPerLineAndAnEmptyLineForEachExtraBreak() {
    // The source text holds a backslash-n pair between a and b and two real line breaks between b
    // and c. The expected string, one label text per line, shows the escaped pair splitting a from
    // b like a real break, and two empty labels before c.
    onEdt(() -> assertEquals("a\nb\n\n\nc\n", labels(new HMultiLineLabel("a\\nb\n\nc"))));
  }

  @Test
  void verticalSeparatorStandsUpAndComboBoxEditsInAnHTextField() {
    onEdt(() -> {
      final HSeparator separator = new HSeparator(HSeparator.VERTICAL);
      // A vertical separator prefers 4 by 50 pixels and has no height limit, so a layout can
      // stretch it to any height.
      assertEquals(new Dimension(4, 50), separator.getPreferredSize());
      assertEquals(Integer.MAX_VALUE, separator.getMaximumSize().height);
      // The combo box's editor must be an HTextField, not Swing's default text field.
      assertTrue(new HComboBox().getEditor().getEditorComponent() instanceof HTextField);
    });
  }

  @Test
  void separatorDrawsItsTextOverTheMiddleOfTheLine() {
    onEdt(() -> {
      final HSeparator separator = new HSeparator("Title");
      // The width is fixed at 200 and the height taken from the preferred size, so the line is
      // drawn at h / 2 - 1.
      final int w = 200, h = separator.getPreferredSize().height;
      separator.setSize(w, h);
      separator.setBackground(Color.white);
      final BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
      final Graphics g = img.getGraphics();
      g.setColor(Color.white);
      g.fillRect(0, 0, w, h);
      // The separator paints onto a white image, so any pixel the line does not cover stays white.
      separator.paint(g);
      final int textWidth = separator.getFontMetrics(separator.getFont()).stringWidth("Title");
      // At x = 2 the line is drawn in black, so it begins at the left edge.
      assertEquals(Color.black.getRGB(), img.getRGB(2, h / 2 - 1));
      // (w - textWidth - 10) / 2 is where a centred span of the text width plus 10 pixels begins;
      // for a text width of 30 that is x = 80. Two pixels into it, x = 82, the line must be
      // absent.
      assertEquals(Color.white.getRGB(), img.getRGB((w - textWidth - 10) / 2 + 2, h / 2 - 1));
    });
  }

  /** Puts the button into a frame, as the button finds its requester's owner that way. */
  private static void pressInFrame(JButton button) {
    onEdt(() -> new JFrame().add(button));
    press(button);
  }

  @Test
  void colourButtonTakesTheColourChosenInItsRequester() {
    final HColorRequesterButton button = new HColorRequesterButton();
    pressInFrame(button);
    // The colour requester is found by its window title.
    final JDialog d = waitForDialog("JReqTools: ColorRequester");
    onEdt(() -> find(d, JColorChooser.class).setColor(Color.blue));
    pressAndWaitClosed(d, OK);
    // The button takes the colour after its requester closes, so the test polls until it turns
    // blue.
    waitUntil(() -> Color.blue.equals(button.getColor()), "the chosen colour on the button");
  }

  @Test
  void fontButtonPreviewsAndTakesTheFontChosenInItsRequester() {
    final HFontRequesterButton button = new HFontRequesterButton();
    pressInFrame(button);
    final JDialog d = waitForDialog("JReqTools: FontRequester");
    // The preview is found before any choice, so the checks below see it change in place.
    final HFontDisplay preview = find(d, HFontDisplay.class);
    // The requester starts its preview with the font the button already has.
    assertEquals(button.getFont(), preview.getFont());
    onEdt(() -> {
      // The first JList in the dialog holds font names and the second holds sizes, as their order
      // among the dialog's lists gives them.
      find(d, JList.class, 0).setSelectedValue("Dialog", true);
      find(d, JList.class, 1).setSelectedValue("14", true);
    });
    // The preview must follow the list selection at once, before the requester closes.
    assertEquals("Dialog", preview.getFont().getName());
    assertEquals(14, preview.getFont().getSize());
    pressAndWaitClosed(d, OK);
    // The button shows the chosen font as name/size, the form SwingUtils.createFontFromString
    // reads.
    waitUntil(() -> "Dialog/14".equals(button.getText()), "the chosen font on the button");
  }

  @Test
  void helpMenuEndsTheMenuBarAndMenuItemsShowTheirOwnTextAndFireTheAction() {
    onEdt(() -> {
      final HMenuBar bar = new HMenuBar();
      final JMenu help = new JMenu("Help");
      bar.setHelpMenu(help);
      // The help menu must be the bar's last menu.
      assertSame(help, bar.getMenu(bar.getMenuCount() - 1));
      final int[] fired = new int[1];
      final HMenuItem item = new HMenuItem("About", HIconFactory.getMenuIcon("info"), counting(fired));
      help.add(item);
      // The action is named action, yet the item keeps the text it was given.
      assertEquals("About", item.getText());
      item.doClick(0);
      assertEquals(1, fired[0]);
    });
  }

  @Test
  void startupWindowShowsCentredOnTheScreen() {
    final List<UIStartupWindow> shown = new ArrayList<UIStartupWindow>();
    // Building the window shows it. The window is put into a list because the lambda cannot assign
    // a local of the test.
    onEdt(() -> shown.add(new UIStartupWindow(new ImageIcon(new BufferedImage(200, 80, BufferedImage.TYPE_INT_ARGB)))));
    final UIStartupWindow w = shown.get(0);
    final Dimension screen = w.getToolkit().getScreenSize();
    assertTrue(w.isShowing());
    // Centred means ((screen width - window width) / 2, (screen height - window height) / 2). A
    // 200 by 80 window on a 1920 by 1080 screen gives (860, 500). The place is polled because the
    // window system may set it later.
    waitForPlace(new Point((screen.width - w.getWidth()) / 2, (screen.height - w.getHeight()) / 2), w::getLocation);
  }
}
