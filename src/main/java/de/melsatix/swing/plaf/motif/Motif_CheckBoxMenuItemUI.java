package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifCheckBoxMenuItemUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The CheckBoxMenuItemUI implementation with rendering hints switched on.
 */
public class Motif_CheckBoxMenuItemUI 
    extends MotifCheckBoxMenuItemUI {

    /**
     * Creates a new Motif_CheckBoxMenuItemUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JCheckBoxMenuItem.
     */
    public static ComponentUI createUI( JComponent c ) {
        // Swing locates this factory through the CheckBoxMenuItemUI entry. It always returns a new
        // instance, and the component argument is unused.
        return( new Motif_CheckBoxMenuItemUI() );
    }

    /**
     * Paints the JCheckBoxMenuItem at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     * @param c The JComponent for which the UI should be set.
     */
    public void paint(Graphics g, JComponent c) {
        // The hints must be in place before super.paint runs, because that call draws the check
        // mark and the item text.
        MotifUtils.setRenderingHints( g );
        super.paint( g, c );
    }
}
