package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifSliderUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.plaf.ComponentUI;

/**
 * <code>Motif_SliderUI</code>.
 */
public class Motif_SliderUI
  extends MotifSliderUI {
  /**
   * Creates a new Motif_SliderUI.
   * 
   * @param b the slider
   */
  public Motif_SliderUI(final JSlider b) {
    super(b);
  }

  /**
   * Retuns the Motif_SliderUI.
   * 
   * @param c the component
   * @return the Motif_SliderUI
   */
  public static ComponentUI createUI(final JComponent c) {
    // Unlike the other delegates, this one is bound to its slider at construction; any argument
    // that is not a JSlider throws ClassCastException.
    return new Motif_SliderUI((JSlider) c);
  }

  /** {@inheritDoc} */
  @Override
  public void paint(Graphics g, JComponent c) {
    MotifUtils.setRenderingHints(g);

    super.paint(g, c);
  }
}
