/*
 * Table header delegate built on the basic header, not on a Motif class. Before the inherited
 * paint, it sets MotifUtils rendering hints on the Graphics.
 */
package de.melsatix.swing.plaf.motif;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableHeaderUI;

/**
 * <code>Motif_TableHeaderUI</code>.
 */
public class Motif_TableHeaderUI
  extends BasicTableHeaderUI {
  /**
   * Retuns the Motif_TableHeaderUI.
   * 
   * @param c the component
   * @return the Motif_TableHeaderUI
   */
  @SuppressWarnings("unused")
  public static ComponentUI createUI(final JComponent c) {
    // UIManager invokes this method by name; each call returns a new delegate and ignores the
    // header passed in.
    return new Motif_TableHeaderUI();
  }

  /** {@inheritDoc} */
  @Override
  public void paint(final Graphics g, final JComponent c) {
    // This runs first so the header cells are drawn with the hints.
    MotifUtils.setRenderingHints(g);

    super.paint(g, c);
  }
}
