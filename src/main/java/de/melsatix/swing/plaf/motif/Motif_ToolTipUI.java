package de.melsatix.swing.plaf.motif;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolTipUI;

/**
 * <code>Motif_ToolTipUI</code>.
 */
public class Motif_ToolTipUI
  extends BasicToolTipUI {
  /**
   * Returns the Motif_ToolTipUI.
   * 
   * @param pToolTip the tooltip to use
   * @return the Motif_ToolTipUI
   */
  @SuppressWarnings("unused")
  public static ComponentUI createUI(final JComponent pToolTip) {
    return new Motif_ToolTipUI();
  }

  /** {@inheritDoc} */
  @Override
  public void paint(final Graphics g, final JComponent c) {
    // Hints must be on g before BasicToolTipUI draws the tip text, or the text is drawn without
    // them.
    MotifUtils.setRenderingHints(g);

    super.paint(g, c);
  }
}
