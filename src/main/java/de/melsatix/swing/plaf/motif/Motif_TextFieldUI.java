/*
 * Text field delegate that extends the Motif text field. It applies MotifUtils rendering hints in
 * paintSafely, where BasicTextUI draws the field's contents.
 */
package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifTextFieldUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * <code>Motif_TextFieldUI</code>.
 */
public class Motif_TextFieldUI
  extends MotifTextFieldUI {
  /**
   * Returns the Motif_TextFieldUI.
   * 
   * @param tf the textfield
   * @return the Motif_TextFieldUI
   */
  @SuppressWarnings("unused")
  public static ComponentUI createUI(final JComponent tf) {
    // A fresh delegate is returned on each call, and the field passed in is ignored.
    return new Motif_TextFieldUI();
  }

  /** {@inheritDoc} */
  @Override
  public void paintSafely(final Graphics pGraphics) {
    // The hints must be set before the inherited paintSafely draws the text, highlights and caret.
    MotifUtils.setRenderingHints(pGraphics);

    super.paintSafely(pGraphics);
  }
}
