package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifPasswordFieldUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The PasswordFieldUI implementation with rendering hints switched on.
 */
public class Motif_PasswordFieldUI extends MotifPasswordFieldUI {

    /**
     * Creates a new Motif_PasswordFieldUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JPasswordField.
     */
    public static ComponentUI createUI( JComponent c ) {
        // Swing reaches this factory through the PasswordFieldUI key. Each field receives a new
        // delegate, and the argument is unused.
        return( new Motif_PasswordFieldUI() );
    }


    /**
     * Paints the JPasswordField at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     */
    public void paintSafely(Graphics g) {
        // Password echo characters are drawn in paintSafely, so the hints are installed here,
        // before the superclass renders them.
        MotifUtils.setRenderingHints( g );
        super.paintSafely( g );
    }
}
