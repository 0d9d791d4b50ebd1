package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifCheckBoxUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The CheckBoxUI implementation with rendering hints switched on.
 */
public class Motif_CheckBoxUI extends MotifCheckBoxUI {

    /**
     * Creates a new Motif_CheckBoxUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JCheckBox.
     */
    public static ComponentUI createUI( JComponent c ) {
        // Swing calls this factory through the CheckBoxUI entry. It returns a new delegate on
        // every call and ignores the component.
        return( new Motif_CheckBoxUI() );
    }


    /**
     * Paints the JCheckBox at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     * @param c The JComponent for which the UI should be set.
     */
    public void paint(Graphics g, JComponent c) {
        // The hints are set first so that the box and the label painted by the superclass are
        // drawn with them.
        MotifUtils.setRenderingHints( g );
        super.paint( g, c );
    }	
}
