package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifProgressBarUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The ProgressBarUI implementation with rendering hints switched on.
 */
public class Motif_ProgressBarUI extends MotifProgressBarUI {

    /**
     * Creates a new Motif_ProgressBarUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JProgressBar.
     */
    public static ComponentUI createUI( JComponent c ) {
        // Swing locates this factory through the ProgressBarUI entry. It always creates a new
        // delegate, and the component argument is ignored.
        return( new Motif_ProgressBarUI() );
    }


    /**
     * Paints the JProgressBar at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     * @param c The JComponent for which the UI should be set.
     */
    public void paint(Graphics g, JComponent c) {
        // The hints must precede the superclass paint, because that call renders the bar and any
        // progress string.
        MotifUtils.setRenderingHints( g );
        super.paint( g, c );
    }	
}
