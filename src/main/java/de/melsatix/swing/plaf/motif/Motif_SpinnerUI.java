/*
 * Spinner delegate built on the basic spinner, not on a Motif class. It adds MotifUtils rendering
 * hints to the Graphics ahead of the inherited paint.
 */
package de.melsatix.swing.plaf.motif;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSpinnerUI;

/**
 * <code>Motif_SpinnerUI</code>.
 */
public class Motif_SpinnerUI
  extends BasicSpinnerUI {
  /**
   * Retuns the Motif_SpinnerUI.
   * 
   * @param c the component
   * @return the Motif_SpinnerUI
   */
  @SuppressWarnings("unused")
  public static ComponentUI createUI(final JComponent c) {
    // Each spinner gets its own delegate; the argument is ignored.
    return new Motif_SpinnerUI();
  }

  /** {@inheritDoc} */
  @Override
  public void paint(Graphics g, JComponent c) {
    // This is set first so the inherited painting uses the hints.
    MotifUtils.setRenderingHints(g);

    super.paint(g, c);
  }
}
