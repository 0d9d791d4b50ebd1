package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifOptionPaneUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The OptionPaneUI implementation with rendering hints switched on.
 */
public class Motif_OptionPaneUI 
    extends MotifOptionPaneUI {

    /**
     * Creates a new Motif_OptionPaneUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JOptionPane.
     */
    public static ComponentUI createUI( JComponent c ) {
        // Swing finds this factory through the OptionPaneUI key. It returns a new delegate per
        // pane, and the component argument is unused.
        return( new Motif_OptionPaneUI() );
    }


    /**
     * Paints the JOptionPane at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     * @param c The JComponent for which the UI should be set.
     */
    public void paint(Graphics g, JComponent c) {
        // The hints are set before super.paint. The message and button children are painted later
        // through their own delegates.
        MotifUtils.setRenderingHints( g );
        super.paint( g, c );
    }
}
