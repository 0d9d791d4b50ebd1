package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifInternalFrameUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.plaf.ComponentUI;

/**
 * The InternalFrameUI implementation with rendering hints switched on.
 */
public class Motif_InternalFrameUI 
     extends MotifInternalFrameUI {

    /**
     * Creates a new Motif_InternalFrameUI instance.
     * 
     * @param b the internal frame
     */
    public Motif_InternalFrameUI( JInternalFrame b ) {
        // The superclass constructor takes the frame, which is why the factory below must pass the
        // component through rather than ignore it.
        super( b );
    }


    /**
     * Creates a new Motif_InternalFrameUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JInternalFrame.
     */
    public static ComponentUI createUI( JComponent c ) {
        // The cast requires a JInternalFrame. Any other component type throws a ClassCastException
        // before the delegate is constructed.
        return( new Motif_InternalFrameUI( ( JInternalFrame )c ) );
    }


    /**
     * Paints the JInternalFrame at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     * @param c The JComponent for which the UI should be set.
     */
    public void paint(Graphics g, JComponent c) {
        // The hints are set before the superclass paints the frame. Its title pane and contents
        // are separate components with their own delegates.
        MotifUtils.setRenderingHints( g );
        super.paint( g, c );
    }
}
