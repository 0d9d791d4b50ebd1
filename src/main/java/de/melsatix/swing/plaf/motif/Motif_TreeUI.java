/*
 * Tree delegate that extends the Motif tree painting. It only adds MotifUtils rendering hints on
 * the Graphics ahead of the inherited paint.
 */
package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifTreeUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * <code>Motif_TreeUI</code>.
 */
public class Motif_TreeUI
  extends MotifTreeUI {
  /**
   * Returns the Motif_TreeUI.
   * 
   * @param c the component
   * @return the Motif_TreeUI
   */
  @SuppressWarnings("unused")
  public static ComponentUI createUI(final JComponent c) {
    // Each tree gets a separate delegate, and the argument is unused.
    return new Motif_TreeUI();
  }

  /** {@inheritDoc} */
  @Override
  public void paint(final Graphics g, final JComponent c) {
    // This must come before super.paint so the nodes and lines are drawn with the hints.
    MotifUtils.setRenderingHints(g);

    super.paint(g, c);
  }
}
