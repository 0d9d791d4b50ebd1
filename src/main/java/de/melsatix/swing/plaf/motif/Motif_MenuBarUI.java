package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifMenuBarUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The MenuBarUI implementation with rendering hints switched on.
 */
public class Motif_MenuBarUI extends MotifMenuBarUI {

    /**
     * Creates a new Motif_MenuBarUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JMenuBar.
     */
    public static ComponentUI createUI( JComponent c ) {
        // Swing resolves this factory through the MenuBarUI entry. It always returns a new
        // delegate, and the component is unused.
        return( new Motif_MenuBarUI() );
    }


    /**
     * Paints the JMenuBar at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     * @param c The JComponent for which the UI should be set.
     */
    public void paint(Graphics g, JComponent c) {
        // The hints are applied before the superclass paints the bar. The menus on it are painted
        // through their own delegates.
        MotifUtils.setRenderingHints( g );
        super.paint( g, c );
    }	
}
