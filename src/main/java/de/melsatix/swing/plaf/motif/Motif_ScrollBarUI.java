/*
 * Scroll bar delegate that extends the Motif scroll bar painting. It only adds a MotifUtils
 * rendering-hint call on the Graphics ahead of the inherited paint.
 */
package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifScrollBarUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * <code>Motif_ScrollBarUI</code>.
 */
public class Motif_ScrollBarUI
  extends MotifScrollBarUI {
  /**
   * Retuns the Motif_ScrollBarUI.
   * 
   * @param pScrollBar the scrollbar
   * @return the Motif_ScrollBarUI
   */
  @SuppressWarnings("unused")
  public static ComponentUI createUI(final JComponent pScrollBar) {
    // A new instance is made for each scroll bar; the argument plays no part.
    return new Motif_ScrollBarUI();
  }

  /** {@inheritDoc} */
  @Override
  public void paint(final Graphics g, final JComponent c) {
    // The order matters: hints applied after super.paint would not affect this frame.
    MotifUtils.setRenderingHints(g);

    super.paint(g, c);
  }
}
