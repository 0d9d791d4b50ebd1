package de.melsatix.swing.plaf.metal;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalScrollBarUI;

/**
 * Metal ScrollBar UI that sets the rendering hints before the superclass paints.
 */
public class Metal_ScrollBarUI extends MetalScrollBarUI {

    /**
     * Each call returns a new delegate, one per scroll bar.
     */
    public static ComponentUI createUI(final JComponent x) {
        return new Metal_ScrollBarUI();
    }

    /**
     * Hints are set before super.paint so the thumb and track are antialiased.
     */
    public void paint(final Graphics g, final JComponent c) {
        MetalUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
