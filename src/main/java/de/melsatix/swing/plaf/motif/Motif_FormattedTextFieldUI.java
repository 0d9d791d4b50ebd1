package de.melsatix.swing.plaf.motif;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicFormattedTextFieldUI;

/**
 * The FormattedTextFieldUI implementation with rendering hints switched on.
 */
public class Motif_FormattedTextFieldUI 
    extends BasicFormattedTextFieldUI {

    /**
     * Creates a new Motif_FormattedTextFieldUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JFormattedTextField.
     */
    public static ComponentUI createUI( JComponent c ) {
        // This delegate extends the Basic class and is registered under FormattedTextFieldUI. It
        // returns a new instance per call and ignores the component.
        return( new Motif_FormattedTextFieldUI() );
    }


    /**
     * Paints the JFormattedTextField at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     */
    public void paintSafely(Graphics g) {
        // Text is rendered in paintSafely, so the hints are applied here, before the superclass
        // draws the field's contents.
        MotifUtils.setRenderingHints( g );
        super.paintSafely( g );
    }
}
