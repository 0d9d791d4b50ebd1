package de.melsatix.swing.plaf.motif;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicViewportUI;

/**
 * <code>Motif_ViewportUI</code>.
 */
public class Motif_ViewportUI
  extends BasicViewportUI {
  /**
   * Returns the Motif_ViewportUI.
   * 
   * @param pPanel the viewport to use
   * @return the Motif_ViewportUI
   */
  @SuppressWarnings("unused")
  public static ComponentUI createUI(final JComponent pPanel) {
    return new Motif_ViewportUI();
  }

  /** {@inheritDoc} */
  @Override
  public void paint(final Graphics g, final JComponent c) {
    // Applied before super.paint so anything the inherited viewport painting draws uses these
    // hints.
    MotifUtils.setRenderingHints(g);

    super.paint(g, c);
  }
}
