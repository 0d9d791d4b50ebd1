package de.melsatix.swing;

import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JButton;

/**
* The HIconButton works similar to the JButton. The difference is, that
* this button has no text, just an Icon. With the JButton there's also
* a possible icon, but with a text.
*/
public class HIconButton extends JButton {

  private static final boolean DEBUG = false;

  /**
  * Constructor
  */
  public HIconButton (Icon icon) {
    super (icon);
    // A 2-pixel margin on every side keeps the icon-only button small.
    setMargin (new Insets (2,2,2,2));
  }

  /**
  * Constructor with a ToolTip
  */
  public HIconButton (Icon icon, String tooltip) {
    this (icon);
    setToolTipText (tooltip);
  }
}
