package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifMenuUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The MenuUI implementation with rendering hints switched on.
 */
public class Motif_MenuUI extends MotifMenuUI {

    /**
     * Creates a new Motif_MenuUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JMenu.
     */
    public static ComponentUI createUI( JComponent c ) {
        // Swing loads this factory through the MenuUI entry. A new delegate is created for every
        // menu, and the argument is ignored.
        return( new Motif_MenuUI() );
    }


    /**
     * Paints the JMenu at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     * @param c The JComponent for which the UI should be set.
     */
    public void paint(Graphics g, JComponent c) {
        // The hints must be in place before the superclass draws the menu title.
        MotifUtils.setRenderingHints( g );
        super.paint( g, c );
    }	
}
