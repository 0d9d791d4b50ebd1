package de.melsatix.swing.plaf.metal;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalToggleButtonUI;

/**
 * Metal ToggleButton UI that sets the rendering hints before the superclass paints.
 */
public class Metal_ToggleButtonUI extends MetalToggleButtonUI {

    /**
     * Each call returns a new delegate, one per toggle button.
     */
    public static ComponentUI createUI(final JComponent x) {
        return new Metal_ToggleButtonUI();
    }

    /**
     * Hints are set before super.paint so the button text is antialiased.
     */
    public void paint(final Graphics g, final JComponent c) {
        MetalUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
