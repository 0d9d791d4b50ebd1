/*
 * Toolbar delegate built on the basic toolbar, not on a Motif class. On each paint it applies
 * MotifUtils rendering hints to the Graphics before the inherited drawing.
 */
package de.melsatix.swing.plaf.motif;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolBarUI;

/**
 * <code>Motif_ToolBarUI</code>.
 */
public class Motif_ToolBarUI
  extends BasicToolBarUI {
  /**
   * Retuns the Motif_ToolBarUI.
   * 
   * @param c the coponent
   * @return the Motif_ToolBarUI
   */
  @SuppressWarnings("unused")
  public static ComponentUI createUI(final JComponent c) {
    // A new delegate is made for each toolbar; the argument is ignored.
    return new Motif_ToolBarUI();
  }

  /** {@inheritDoc} */
  @Override
  public void paint(final Graphics g, final JComponent c) {
    // This is set first so the inherited paint uses the hints.
    MotifUtils.setRenderingHints(g);

    super.paint(g, c);
  }
}
