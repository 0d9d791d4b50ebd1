/*
 * Split pane delegate that extends the Motif split pane. It sets MotifUtils rendering hints on the
 * Graphics before the inherited paint runs.
 */
package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifSplitPaneUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * <code>Motif_SplitPaneUI</code>.
 */
public class Motif_SplitPaneUI
  extends MotifSplitPaneUI {
  /**
   * Retuns the Motif_SplitPaneUI.
   * 
   * @param c the component
   * @return the Motif_SplitPaneUI
   */
  @SuppressWarnings("unused")
  public static ComponentUI createUI(final JComponent c) {
    // UIManager calls this static factory by name; each call yields a new delegate and does not
    // use the component.
    return new Motif_SplitPaneUI();
  }

  /** {@inheritDoc} */
  @Override
  public void paint(final Graphics g, final JComponent c) {
    // Calling this after super.paint would leave this paint without the hints.
    MotifUtils.setRenderingHints(g);

    super.paint(g, c);
  }
}
