/*
 * Text area delegate that extends the Motif text area. It sets MotifUtils rendering hints inside
 * paintSafely, the hook that BasicTextUI.paint calls to do the actual drawing.
 */
package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifTextAreaUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * <code>Motif_TextAreaUI</code>.
 */
public class Motif_TextAreaUI
  extends MotifTextAreaUI {
  /**
   * Retuns the Motif_TextAreaUI.
   * 
   * @param pTextPane the textarea
   * @return the Motif_TextAreaUI
   */
  @SuppressWarnings("unused")
  public static ComponentUI createUI(final JComponent pTextPane) {
    // Each text area gets its own delegate; the argument is not used.
    return new Motif_TextAreaUI();
  }

  /** {@inheritDoc} */
  @Override
  public void paintSafely(final Graphics pGraphics) {
    // Because this runs ahead of super.paintSafely, the background, highlights, text and caret it
    // draws all use the hints.
    MotifUtils.setRenderingHints(pGraphics);

    super.paintSafely(pGraphics);
  }
}
