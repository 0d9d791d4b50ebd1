package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifPopupMenuSeparatorUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The PopupMenuSeparatorUI implementation with rendering hints switched on.
 */
public class Motif_PopupMenuSeparatorUI 
  extends MotifPopupMenuSeparatorUI {

    /**
     * Creates a new Motif_PopupMenuSeparatorUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JPopupMenuSeparator.
     */
    public static ComponentUI createUI( JComponent c ) {
        // Swing calls this factory through the PopupMenuSeparatorUI entry. A new delegate is
        // returned every time, and the component is ignored.
        return( new Motif_PopupMenuSeparatorUI() );
    }


    /**
     * Paints the JPopupMenuSeparator at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     * @param c The JComponent for which the UI should be set.
     */
    public void paint(Graphics g, JComponent c) {
        // The hints are set before the superclass draws the separator line, so the line is
        // rendered with them.
        MotifUtils.setRenderingHints( g );
        super.paint( g, c );
    }
}
