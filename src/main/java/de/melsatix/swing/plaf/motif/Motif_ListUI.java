package de.melsatix.swing.plaf.motif;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicListUI;

/**
 * The ListUI implementation with rendering hints switched on.
 */
public class Motif_ListUI extends BasicListUI {

    /**
     * Creates a new Motif_ListUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JList.
     */
    public static ComponentUI createUI( JComponent c ) {
        // This class extends the Basic list delegate and is registered under ListUI. A new
        // instance is returned per list, and the argument is ignored.
        return( new Motif_ListUI() );
    }


    /**
     * Paints the JList at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     * @param c The JComponent for which the UI should be set.
     */
    public void paint(Graphics g, JComponent c) {
        // The hints are set before the superclass paints the cells. Cell renderers then draw on
        // this same context.
        MotifUtils.setRenderingHints( g );
        super.paint( g, c );
    }	
}
