package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifButtonUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The ButtonUI implementation with rendering hints switched on.
 */
public class Motif_ButtonUI extends MotifButtonUI {

    /**
     * Creates a new Motif_ButtonUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JButton.
     */
    public static ComponentUI createUI( JComponent c ) {
        // Swing reaches this factory by name through the ButtonUI entry. The component is ignored,
        // and every call returns a new delegate.
        return( new Motif_ButtonUI() );
    }


    /**
     * Paints the button at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     * @param c The JComponent for which the UI should be set.
     */
    public void paint(Graphics g, JComponent c) {
        // The hints are applied to the shared graphics context before the Motif superclass draws
        // the text and the border.
        MotifUtils.setRenderingHints( g );
        super.paint( g, c );
    }
}
