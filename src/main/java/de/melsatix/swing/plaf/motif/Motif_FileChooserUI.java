package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifFileChooserUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.plaf.ComponentUI;

/**
 * The FileChooserUI implementation with rendering hints switched on.
 */
public class Motif_FileChooserUI 
    extends MotifFileChooserUI {

    /**
     * Creates a new Motif_FileChooserUI instance.
     * 
     * @param b the file chooser
     */
    public Motif_FileChooserUI( JFileChooser b ) {
        // The superclass needs the chooser at construction time, so this class cannot offer a
        // no-argument constructor.
        super( b );
    }

    
    /**
     * Creates a new Motif_FileChooserUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JFileChooser.
     */
    public static ComponentUI createUI( JComponent c ) {
        // The cast throws a ClassCastException if the delegate is ever requested for a component
        // other than a JFileChooser. A null component passes the cast and reaches the constructor.
        return( new Motif_FileChooserUI( ( JFileChooser )c ) );
    }


    /**
     * Paints the JFileChooser at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     * @param c The JComponent for which the UI should be set.
     */
    public void paint(Graphics g, JComponent c) {
        // The hints are set before super.paint. Child components of the chooser are painted
        // through their own delegates.
        MotifUtils.setRenderingHints( g );
        super.paint( g, c );
    }
}
