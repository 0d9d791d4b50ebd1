/*
 * Separator delegate that extends the Motif separator painting. Before drawing the line, it sets
 * MotifUtils rendering hints on the Graphics.
 */
package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifSeparatorUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * <code>Motif_SeparatorUI</code>.
 */
public class Motif_SeparatorUI
  extends MotifSeparatorUI {
  /**
   * Retuns the Motif_SeparatorUI.
   * 
   * @param c the component
   * @return the Motif_SeparatorUI
   */
  @SuppressWarnings("unused")
  public static ComponentUI createUI(final JComponent c) {
    // A fresh delegate is returned for each separator, and the passed component is not read.
    return new Motif_SeparatorUI();
  }

  /** {@inheritDoc} */
  @Override
  public void paint(final Graphics g, final JComponent c) {
    // The hints must be in place before super.paint draws anything.
    MotifUtils.setRenderingHints(g);

    super.paint(g, c);
  }
}
