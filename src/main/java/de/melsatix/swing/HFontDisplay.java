package de.melsatix.swing;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

/**
* This is just a JTextField displaying "123 AaBbCcDdEeFfGgHhIiJjKkLlMmNnOoPpQqRrSsTtUuVvWwXxYyZz äüößÄÖÜ".
*/
public class HFontDisplay extends JTextField {

  private static final boolean DEBUG = false;

  Font font = null;

  /**
  * Constructor init's the String.
  */
  public HFontDisplay() {
    // The sample text shows digits, the whole alphabet in both cases and the German umlauts and
    // sharp s, so the chosen font can be judged for all of them.
    super ("123 AaBbCcDdEeFfGgHhIiJjKkLlMmNnOoPpQqRrSsTtUuVvWwXxYyZz äüößÄÖÜ");
    setEditable (false);
    setBorder (BorderFactory.createLoweredBevelBorder()); // Lowered effect...
    // Not editable and not focusable, so it serves only as a preview.
    setFocusable (false);
  }

  /**
  * Overwrites maximum size.
  */
  public Dimension getMaximumSize() { return new Dimension (Short.MAX_VALUE, Short.MAX_VALUE); }

  /**
  * Overwrites minimum size.
  */
  public Dimension getMinimumSize() { return new Dimension (200, 50); }

  /**
  * Overwrites preferred size.
  */
  public Dimension getPreferredSize() { return new Dimension (200, 50); }

  /**
  * Overwrites setFont().
  */
  public void setFont (Font font) {
    super.setFont (font);
    // update GUI
    repaint();
  }
}
