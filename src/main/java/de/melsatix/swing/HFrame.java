package de.melsatix.swing;

import javax.swing.JFrame;

/**
* This is just a JFrame.
*/
public class HFrame extends JFrame {

  private static final boolean DEBUG = false;

  /**
  * Constructor.
  */
  public HFrame (String title) {
    super (title);
  }

  /**
  * Centers the JFrame on the screen.
  */
  public void centerOnScreen() { SwingUtils.centerJFrameOnScreen (this); }

  /**
  * Sets visibility
  */
  public void setVisible (boolean visible) {
    super.setVisible (visible);
    // Brings the frame in front of other windows every time it is shown.
    if (visible) toFront();
  }
}
