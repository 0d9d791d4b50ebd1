/*
 * Checks HEditorPane's auto-indent breaks, the tab stop width set by the static default tab size,
 * and the sort, undo and redo buttons of its default toolbar. It also checks that a pane nobody
 * references can be garbage collected. The default tab size is static, so tearDown passes -1 to
 * setDefaultTabSize after each test to keep the tab test's change out of later tests.
 */
package de.melsatix.swing;

import static de.melsatix.jreqtools.DialogDriver.*;
import static de.melsatix.swing.HTextComponentsTest.edt;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Auto-indent, tab size, and the default toolbar's sort, undo and redo of HEditorPane. */
class HEditorPaneTest {

  @AfterEach
  void tearDown() {
    disposeAll();
    HEditorPane.setDefaultTabSize(-1);
  }

  /**
   * Sets the text, puts the caret at its end and runs the insert-break action looked up by its
   * name for the given mode.
   */
  private static void breakLine(HEditorPane p, String text, int mode) {
    p.setText(text);
    p.setCaretPosition(text.length());
    p.getAction("insert-break (auto-indent mode " + mode + ")").actionPerformed(new ActionEvent(p, 0, null));
  }

  @Test
  void autoIndentKeepsTheIndentAddsATabAfterAnOpeningBraceAndDropsOneAfterAClosingOne() {
    onEdt(() -> {
      final HEditorPane p = new HEditorPane();
      // Mode 1 keeps the line's two leading spaces and adds a tab because the line ends with an
      // opening brace.
      breakLine(p, "  if (x) {", 1);
      assertEquals("  if (x) {\n  \t", p.getText());
      // Mode 2 gives one tab after "\t\t}", one fewer than the closing-brace line had.
      breakLine(p, "\t\t}", 2);
      assertEquals("\t\t}\n\t", p.getText());
    });
  }

  @Test
  void textAfterATabStartsAtTheTabStopOfTheDefaultTabSize() {
    edt(() -> {
      final HEditorPane p = new HEditorPane();
      p.setText("x\ty");
      p.setSize(400, 50);
      // The width of 'm' serves as the column unit.
      final int m = p.getFontMetrics(p.getFont()).charWidth('m');
      final double eight = p.modelToView2D(2).getX();
      // "y" sits at offset 2, after "x" and the tab. It must start at least 7 widths right of "x",
      // i.e. at column 8.
      assertTrue(eight >= p.modelToView2D(0).getX() + 7 * m, "y is drawn at column 8");
      HEditorPane.setDefaultTabSize(2);
      // Changing the static size to 2 moves "y" on this existing pane to column 2, 6 widths
      // further left, within one pixel.
      assertEquals(eight - 6 * m, p.modelToView2D(2).getX(), 1);
      return null;
    });
  }

  private static AbstractButton tool(HToolBar bar, String action) {
    for (AbstractButton b : findAll(bar, AbstractButton.class)) {
      if (Helper.GRS("HEditorPane." + action + "Action.Description").equals(b.getToolTipText())) return b;
    }
    throw new AssertionError("no toolbar button for " + action);
  }

  @Test
  void defaultToolBarSortsTheSelectedLinesAndUndoesAndRedoes() {
    final HEditorPane p = new HEditorPane();
    final HToolBar bar = p.createDefaultToolBar();
    final JFrame frame = new JFrame();
    onEdt(() -> {
      frame.add(bar, BorderLayout.NORTH);
      frame.add(p, BorderLayout.CENTER);
      frame.setSize(300, 200);
      frame.setVisible(true);
      p.requestFocusInWindow();
    });
    waitUntil(p::hasFocus, "focus in the editor pane");
    edt(() -> {
      p.setText("top\nc\na\nb");
      // Offsets 4 to 9 cover "c\na\nb", the three lines after "top".
      p.select(4, 9);
      tool(bar, "SortIncreasing").doClick(0);
      assertEquals("top\na\nb\nc", p.getText());
      tool(bar, "SortDecreasing").doClick(0);
      assertEquals("top\nc\nb\na", p.getText());
      // The direct insert is itself an undoable edit, so Undo removes only ">" and leaves the sort
      // in place. Redo then puts ">" back.
      p.getDocument().insertString(0, ">", null);
      tool(bar, "Undo").doClick(0);
      assertEquals("top\nc\nb\na", p.getText());
      tool(bar, "Redo").doClick(0);
      assertEquals(">top\nc\nb\na", p.getText());
      // Offsets 4 to 9 now cover the lines "c", "" and "a" with their newlines. Increasing order
      // puts the empty line first, decreasing order puts it last, and the trailing newline stays.
      p.setText("top\nc\n\na\n");
      p.select(4, 9);
      tool(bar, "SortIncreasing").doClick(0);
      assertEquals("top\n\na\nc\n", p.getText());
      tool(bar, "SortDecreasing").doClick(0);
      assertEquals("top\nc\na\n\n", p.getText());
      return null;
    });
  }

  @Test
  void aPaneNoLongerUsedIsGarbageCollected() throws Exception {
    final List<WeakReference<HEditorPane>> pane = new ArrayList<WeakReference<HEditorPane>>();
    // The only strong reference to the pane is dropped once the lambda returns. The list merely
    // carries the weak reference out of the event-thread lambda.
    onEdt(() -> pane.add(new WeakReference<HEditorPane>(new HEditorPane())));
    // Up to 50 collections, 20 ms apart (about one second at most), stopping as soon as the pane
    // is gone.
    for (int i = 0; i < 50 && pane.get(0).get() != null; i++) {
      System.gc();
      Thread.sleep(20);
    }
    assertNull(pane.get(0).get());
  }
}
