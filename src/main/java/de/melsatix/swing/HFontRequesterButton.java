/*
 * A button whose label names its current font and whose click opens a font dialog. A confirmed
 * choice goes through setFont, which stores the font, rewrites the label and draws the label in
 * that font.
 */
package de.melsatix.swing;

import de.melsatix.jreqtools.FontRequester;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;

/**
* This button shows a font dialog and displays the selected font.
*/
public final class HFontRequesterButton extends JButton {

  private static final boolean DEBUG = false;

  private Font userfont = new Font ("SansSerif", Font.PLAIN, 12);

  /**
  * Constructor.
  */
  public HFontRequesterButton() {
    super ("");

    setText (getFontAsString());

    addActionListener (new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        // Get the font
        FontRequester fontRequester = new FontRequester ("Please select a font", userfont);
        int result = fontRequester.request (SwingUtils.getJFrame (HFontRequesterButton.this));

        // Cancel, or any result other than OK, keeps the current font.
        if (result != JOptionPane.OK_OPTION) return;

        setFont (fontRequester.getFont());
      }
    });
  }

  /**
  * Returns the font.
  */
  public Font getFont() {
    return userfont;
  }

  /**
   * Formats the name, "/", the size, then "b" and/or "i"; e.g. bold italic SansSerif at 12 gives
   * "SansSerif/12bi".
   */
  public String getFontAsString() {
    String fontstring = "";
    if (userfont.isBold())   fontstring += "b";
    if (userfont.isItalic()) fontstring += "i";

    return userfont.getName() + "/" + userfont.getSize() + fontstring;
  }

  /**
  * Sets a new font for the button.
  */
  public void setFont (Font font) {
    // userfont must be assigned first, because getFontAsString reads it.
    this.userfont = font;
    super.setText (getFontAsString());
    super.setFont (userfont);
  }
}
