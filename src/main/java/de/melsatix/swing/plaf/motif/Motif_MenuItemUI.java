package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifMenuItemUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The MenuItemUI implementation with rendering hints switched on.
 */
public class Motif_MenuItemUI  extends MotifMenuItemUI {

    /**
     * Creates a new Motif_MenuItemUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JMenuItem.
     */
    public static ComponentUI createUI( JComponent c ) {
        // Swing reaches this factory through the MenuItemUI key. Each item gets a new delegate,
        // and the component is not used.
        return( new Motif_MenuItemUI() );
    }


    /**
     * Paints the JMenuItem at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     * @param c The JComponent for which the UI should be set.
     */
    public void paint(Graphics g, JComponent c) {
        // The hints are set before super.paint renders the item's text and accelerator.
        MotifUtils.setRenderingHints( g );
        super.paint( g, c );
    }	
}
