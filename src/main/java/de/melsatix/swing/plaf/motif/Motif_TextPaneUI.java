/*
 * Text pane delegate that extends the Motif text pane. It sets MotifUtils rendering hints in
 * paintSafely, which BasicTextUI.paint calls for the actual painting.
 */
package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifTextPaneUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * <code>Motif_TextPaneUI</code>.
 */
public class Motif_TextPaneUI
  extends MotifTextPaneUI {
  /**
   * Retunrs the Motif_TextPaneUI.
   * 
   * @param pTextPane the textpane
   * @return the Motif_TextPaneUI
   */
  @SuppressWarnings("unused")
  public static ComponentUI createUI(final JComponent pTextPane) {
    // UIManager calls this factory by name; each text pane receives a new delegate, and the
    // argument goes unused.
    return new Motif_TextPaneUI();
  }

  /** {@inheritDoc} */
  @Override
  public void paintSafely(final Graphics pGraphics) {
    // This comes first so the styled text and the caret are drawn with the hints.
    MotifUtils.setRenderingHints(pGraphics);

    super.paintSafely(pGraphics);
  }
}
