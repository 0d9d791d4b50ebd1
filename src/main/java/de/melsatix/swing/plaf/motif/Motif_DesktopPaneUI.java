package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifDesktopPaneUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The DesktopPaneUI implementation with rendering hints switched on.
 */
public class Motif_DesktopPaneUI extends MotifDesktopPaneUI {
    /**
     * Creates a new Motif_DesktopPaneUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JDesktopPane.
     */
    public static ComponentUI createUI( JComponent c ) {
        // Swing loads this factory through the DesktopPaneUI entry. It always builds a new
        // delegate and ignores the component.
        return( new Motif_DesktopPaneUI() );
    }


    /**
     * Paints the JDesktopPane at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     * @param c The JComponent for which the UI should be set.
     */
    public void paint(Graphics g, JComponent c) {
        // The hints are set on the context before the desktop background is painted by the
        // superclass.
        MotifUtils.setRenderingHints( g );
        super.paint( g, c );
    }
}
