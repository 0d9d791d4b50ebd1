/*
 * Tabbed pane delegate that keeps the Motif tab painting. On every paint it first applies
 * MotifUtils rendering hints to the Graphics.
 */
package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifTabbedPaneUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * <code>Motif_TabbedPaneUI</code>.
 */
public class Motif_TabbedPaneUI
  extends MotifTabbedPaneUI {
  /**
   * Retuns the Motif_TabbedPaneUI.
   * 
   * @param c the component
   * @return the Motif_TabbedPaneUI
   */
  @SuppressWarnings("unused")
  public static ComponentUI createUI(final JComponent c) {
    // A separate delegate is created for each tabbed pane, and the argument is unused.
    return new Motif_TabbedPaneUI();
  }

  /** {@inheritDoc} */
  @Override
  public void paint(final Graphics g, final JComponent c) {
    // The hints must come before the inherited code draws the tabs and content border.
    MotifUtils.setRenderingHints(g);

    super.paint(g, c);
  }
}
