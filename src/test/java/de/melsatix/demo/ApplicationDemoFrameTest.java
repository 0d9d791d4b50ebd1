/*
 * Builds ApplicationDemoFrame on the event dispatch thread and checks the button that switches
 * editing of the combo box and the three text components, and that saved bounds and texts come
 * back in a frame created the way a next start creates it.
 */
package de.melsatix.demo;

import static de.melsatix.jreqtools.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import de.melsatix.swing.HComboBox;
import de.melsatix.system.ApplicationPreferences;
import de.melsatix.system.NextStart;

import java.awt.Rectangle;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

/** The demo window: editing on and off, the combo box, and its state kept from one start to the next. */
class ApplicationDemoFrameTest {

  /** The text area, editor pane and text field, in that order. */
  private static JTextComponent[] fields(JFrame frame) {
    // The save test relies on this order through the indexes 0, 1 and 2.
    return new JTextComponent[] {
      find(frame, JTextArea.class), find(frame, JEditorPane.class), find(frame, JTextField.class) };
  }

  @Test
  void theButtonTogglesEditingAndTheComboBoxTakesTypedText() {
    onEdt(() -> {
      final ApplicationDemoFrame frame = new ApplicationDemoFrame();
      final HComboBox combo = find(frame, HComboBox.class);
      final JTextField editor = (JTextField)combo.getEditor().getEditorComponent();
      editor.setText("typed");
      // Posting the editor's action event commits the typed text, which must then be the selected
      // item.
      editor.postActionEvent();
      assertEquals("typed", combo.getSelectedItem());
      // The frame starts editable, so the first click must switch editing off and the second back
      // on; doClick(0) presses without holding.
      for (boolean editable : new boolean[] {false, true}) {
        button(frame, "enable / disable editing").doClick(0);
        assertEquals(editable, combo.isEditable());
        for (JTextComponent field : fields(frame)) assertEquals(editable, field.isEditable());
      }
    });
  }

  @Test
  void quitSavesTextsAndBoundsAndTheNextStartRestoresThem() throws Exception {
    // nanoTime makes the texts differ between runs, so state saved by an earlier run cannot pass
    // the assertions.
    final String stamp = "saved " + System.nanoTime();
    final Rectangle bounds = new Rectangle(30, 40, 640, 480);
    // appPrefs is a private static field, read by reflection with a null receiver.
    final Field prefs = ApplicationDemoFrame.class.getDeclaredField("appPrefs");
    prefs.setAccessible(true);
    // Whatever keep returns is run in finally, pass or fail.
    final Runnable restore = NextStart.keep();
    final List<JFrame> next = new ArrayList<JFrame>();
    try {
      onEdt(() -> {
        final ApplicationDemoFrame frame = new ApplicationDemoFrame();
        frame.setBounds(bounds);
        // Each text ends with its component's simple class name, which is why the expected texts
        // name HTextArea, HEditorPane and HTextField.
        for (JTextComponent field : fields(frame)) field.setText(stamp + field.getClass().getSimpleName());
        try {
          // what Quit and closing the window run before System.exit
          ((ApplicationPreferences)prefs.get(null)).save();
          // The new frame is built from the class name NextStart.load returns and carried out of
          // the lambda through the list.
          next.add((JFrame)NextStart.load(ApplicationDemoFrame.class.getName()).getConstructor().newInstance());
        } catch (Exception e) {
          throw new AssertionError(e);
        }
      });
      assertEquals(bounds, next.get(0).getBounds());
      assertEquals(stamp + "HTextArea", fields(next.get(0))[0].getText());
      assertEquals(stamp + "HEditorPane", fields(next.get(0))[1].getText());
      assertEquals(stamp + "HTextField", fields(next.get(0))[2].getText());
    } finally {
      restore.run();
    }
  }
}
