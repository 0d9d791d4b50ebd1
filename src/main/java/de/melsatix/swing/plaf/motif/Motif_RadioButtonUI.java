/*
 * Radio button delegate that keeps the inherited Motif look but applies MotifUtils rendering hints
 * to the Graphics first, on every paint.
 */
package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifRadioButtonUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * <code>Motif_RadioButtonUI</code>.
 */
public class Motif_RadioButtonUI
  extends MotifRadioButtonUI {
  /**
   * Retuns the Motif_RadioButtonUI.
   * 
   * @param pButton the button
   * @return the Motif_RadioButtonUI
   */
  @SuppressWarnings("unused")
  public static ComponentUI createUI(final JComponent pButton) {
    // Each call returns a fresh delegate, and the button argument is ignored, so no state is
    // shared between buttons.
    return new Motif_RadioButtonUI();
  }

  /** {@inheritDoc} */
  @Override
  public void paint(final Graphics g, final JComponent c) {
    // The hints must be set before super.paint so that all of the inherited drawing uses them.
    MotifUtils.setRenderingHints(g);

    super.paint(g, c);
  }
}
