package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifComboBoxUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The ComboBoxUI implementation with rendering hints switched on.
 */
public class Motif_ComboBoxUI extends MotifComboBoxUI {

    /**
     * Creates a new Motif_ComboBoxUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JComboBox.
     */
    public static ComponentUI createUI( JComponent c ) {
        // Swing finds this factory through the ComboBoxUI entry. A new delegate is created for
        // each combo box, and the argument is ignored.
        return( new Motif_ComboBoxUI() );
    }


    /**
     * Paints the JComboBox at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     * @param c The JComponent for which the UI should be set.
     */
    public void paint(Graphics g, JComponent c) {
        // The hints are set before super.paint, so the current value and the arrow button area are
        // drawn with them.
        MotifUtils.setRenderingHints( g );
        super.paint( g, c );
    }	
}
