/*
 * Scroll pane delegate that reuses the Motif scroll pane painting. On each paint it first sets
 * MotifUtils rendering hints on the Graphics.
 */
package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifScrollPaneUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * <code>Motif_ScrollPaneUI</code>.
 */
public class Motif_ScrollPaneUI
  extends MotifScrollPaneUI {
  /**
   * Retuns the Motif_ScrollPaneUI.
   * 
   * @param c the component
   * @return the Motif_ScrollPaneUI
   */
  @SuppressWarnings("unused")
  public static ComponentUI createUI(final JComponent c) {
    // UIManager reaches this method by name; each call returns a separate delegate and ignores its
    // argument.
    return new Motif_ScrollPaneUI();
  }

  /** {@inheritDoc} */
  @Override
  public void paint(final Graphics g, final JComponent c) {
    // This runs before the inherited drawing so that drawing uses the hints.
    MotifUtils.setRenderingHints(g);

    super.paint(g, c);
  }
}
