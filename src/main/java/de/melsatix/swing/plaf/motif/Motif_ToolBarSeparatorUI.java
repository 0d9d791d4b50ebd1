/*
 * Toolbar separator delegate built on the basic toolbar separator. Before the inherited paint, it
 * sets MotifUtils rendering hints on the Graphics.
 */
package de.melsatix.swing.plaf.motif;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolBarSeparatorUI;

/**
 * <code>Motif_ToolBarSeparatorUI</code>.
 */
public class Motif_ToolBarSeparatorUI
  extends BasicToolBarSeparatorUI {
  /**
   * Returns the Motif_ToolBarSeparatorUI.
   * 
   * @param c the component
   * @return the Motif_ToolBarSeparatorUI
   */
  @SuppressWarnings("unused")
  public static ComponentUI createUI(final JComponent c) {
    // Each separator receives its own delegate, and the component passed in is not read.
    return new Motif_ToolBarSeparatorUI();
  }

  /** {@inheritDoc} */
  @Override
  public void paint(final Graphics g, final JComponent c) {
    // The order is required: super.paint has to see the hints already set on g, or they would not
    // apply to this paint.
    MotifUtils.setRenderingHints(g);

    super.paint(g, c);
  }
}
