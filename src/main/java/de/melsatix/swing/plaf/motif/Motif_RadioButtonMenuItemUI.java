package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifRadioButtonMenuItemUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The RadioButtonMenuItemUI implementation with rendering hints switched on.
 */
public class Motif_RadioButtonMenuItemUI 
    extends MotifRadioButtonMenuItemUI {

    /**
     * Creates a new Motif_RadioButtonMenuItemUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JRadioButtonMenuItem.
     */
    public static ComponentUI createUI( JComponent c ) {
        // Swing loads this factory through the RadioButtonMenuItemUI key. Every item gets a new
        // delegate, and the argument is not used.
        return( new Motif_RadioButtonMenuItemUI() );
    }


    /**
     * Paints the JRadioButtonMenuItem at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     * @param c The JComponent for which the UI should be set.
     */
    public void paint(Graphics g, JComponent c) {
        // The hints are applied before super.paint draws the radio indicator and the item text.
        MotifUtils.setRenderingHints( g );
        super.paint( g, c );
    }	
}
