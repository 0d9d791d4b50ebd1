package de.melsatix.swing.plaf.metal;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalRadioButtonUI;

/**
 * Metal RadioButton UI that sets the rendering hints before the superclass paints.
 */
public class Metal_RadioButtonUI extends MetalRadioButtonUI {

    /**
     * Each call returns a new delegate, one per radio button.
     */
    public static ComponentUI createUI(final JComponent x) {
        return new Metal_RadioButtonUI();
    }

    /**
     * Hints are set before super.paint so the circle and text are antialiased.
     */
    public void paint(final Graphics g, final JComponent c) {
        MetalUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
