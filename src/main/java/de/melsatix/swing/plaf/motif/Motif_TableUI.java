package de.melsatix.swing.plaf.motif;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableUI;

/**
 * <code>Motif_TableUI</code>.
 */
public class Motif_TableUI
  extends BasicTableUI {
  /**
   * Retuns the Motif_TableUI.
   * 
   * @param c the component
   * @return the Motif_TableUI
   */
  @SuppressWarnings("unused")
  public static ComponentUI createUI(final JComponent c) {
    return new Motif_TableUI();
  }

  /** {@inheritDoc} */
  @Override
  public void paint(final Graphics g, final JComponent c) {
    // Must run before super.paint, which draws the table's grid and cells on this same g.
    MotifUtils.setRenderingHints(g);

    super.paint(g, c);
  }
}
