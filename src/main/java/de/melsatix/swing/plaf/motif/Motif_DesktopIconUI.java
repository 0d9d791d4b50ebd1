package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifDesktopIconUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The DesktopIconUI implementation with rendering hints switched on.
 */
public class Motif_DesktopIconUI extends MotifDesktopIconUI {

    /**
     * Creates a new Motif_DesktopIconUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JDesktopIcon.
     */
    public static ComponentUI createUI( JComponent c ) {
        // Swing resolves this factory through the DesktopIconUI key. Each icon receives a new
        // delegate, and the component is not used.
        return( new Motif_DesktopIconUI() );
    }


    /**
     * Paints the JDesktopIcon at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     * @param c The JComponent for which the UI should be set.
     */
    public void paint(Graphics g, JComponent c) {
        // The hints must precede the superclass paint, because that call renders the icon's label
        // text.
        MotifUtils.setRenderingHints( g );
        super.paint( g, c );
    }
}
