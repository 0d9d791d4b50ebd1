package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifToggleButtonUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * <code>Motif_ToggleButtonUI</code>.
 */
public class Motif_ToggleButtonUI
  extends MotifToggleButtonUI {
  /**
   * Returns the Motif_ToggleButtonUI.<br>
   * 
   * @param pButton the togglebutton to use
   * @return the Motif_ToggleButtonUI
   */
  @SuppressWarnings("unused")
  public static ComponentUI createUI(final JComponent pButton) {
    // Returns a separate delegate for each toggle button rather than a shared one; the button
    // argument goes unused.
    return new Motif_ToggleButtonUI();
  }

  /** {@inheritDoc} */
  @Override
  public void paint(final Graphics g, final JComponent c) {
    MotifUtils.setRenderingHints(g);

    super.paint(g, c);
  }
}
