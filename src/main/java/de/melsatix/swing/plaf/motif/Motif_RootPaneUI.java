/*
 * Root pane delegate built on the basic root pane behaviour. Before the inherited paint runs, it
 * sets MotifUtils rendering hints on the Graphics.
 */
package de.melsatix.swing.plaf.motif;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRootPaneUI;

/**
 * <code>Motif_RootPaneUI</code>.
 */
public class Motif_RootPaneUI
  extends BasicRootPaneUI {
  /**
   * Retuns the Motif_RootPaneUI.
   * 
   * @param c the component
   * @return the Motif_RootPaneUI
   */
  @SuppressWarnings("unused")
  public static ComponentUI createUI(final JComponent c) {
    // UIManager invokes this static factory by name, so its signature must stay as it is; the
    // component is unused.
    return new Motif_RootPaneUI();
  }

  /** {@inheritDoc} */
  @Override
  public void paint(final Graphics g, final JComponent c) {
    // This call comes first so the inherited paint already sees the hints.
    MotifUtils.setRenderingHints(g);

    super.paint(g, c);
  }
}
