package de.melsatix.swing.plaf.motif;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicColorChooserUI;

/**
 * The ColorChooserUI implementation with rendering hints switched on.
 */
public class Motif_ColorChooserUI extends BasicColorChooserUI {

    /**
     * Creates a new Motif_ColorChooserUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JColorChooser.
     */
    public static ComponentUI createUI( JComponent c ) {
        // This class extends the Basic delegate, not a Motif one, but it is registered under
        // ColorChooserUI in the Motif defaults. The component argument is unused.
        return( new Motif_ColorChooserUI() );
    }


    /**
     * Paints the JColorChooser at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     * @param c The JComponent for which the UI should be set.
     */
    public void paint(Graphics g, JComponent c) {
        // The hints are applied before the superclass paints. Child panels receive their own
        // graphics through their own delegates.
        MotifUtils.setRenderingHints( g );
        super.paint( g, c );
    }	
}
