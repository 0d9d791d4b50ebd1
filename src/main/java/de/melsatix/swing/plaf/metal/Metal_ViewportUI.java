package de.melsatix.swing.plaf.metal;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicViewportUI;

/**
 * The ViewportUI implementation with rendering hints switched on.
 */
public class Metal_ViewportUI extends BasicViewportUI {

    /**
     * Creates a new Metal_ViewportUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JViewport.
     */
    public static ComponentUI createUI( JComponent c ) {
        // Swing calls this static factory reflectively, by name, through the class name registered
        // in the UI defaults. The parameter is ignored, so each component gets its own fresh UI
        // instance.
        return new Metal_ViewportUI();
    }


    /**
     * Paints the viewport at the current bounds. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     * @param c The JComponent for which the UI should be set.
     */
    public void paint(Graphics g, JComponent c) {
        // The hints must be set before the superclass paints, or the viewport would be drawn with
        // whatever hints the graphics context already had.
        MetalUtils.setRenderingHints( g );
        super.paint( g, c );
    }
}
