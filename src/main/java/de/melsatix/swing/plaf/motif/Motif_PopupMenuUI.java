package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifPopupMenuUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The PopupMenuUI implementation with rendering hints switched on.
 */
public class Motif_PopupMenuUI extends MotifPopupMenuUI {

    /**
     * Creates a new Motif_PopupMenuUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JPopupMenu.
     */
    public static ComponentUI createUI( JComponent c ) {
        // Swing resolves this factory through the PopupMenuUI key. Each popup gets a new delegate,
        // and the component parameter is unused.
        return( new Motif_PopupMenuUI() );
    }


    /**
     * Paints the JPopupMenu at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     * @param c The JComponent for which the UI should be set.
     */
    public void paint(Graphics g, JComponent c) {
        // The hints are set before super.paint. Items inside the popup are painted by their own
        // delegates.
        MotifUtils.setRenderingHints( g );
        super.paint( g, c );
    }	
}
