package de.melsatix.swing.plaf.motif;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * The PanelUI implementation with rendering hints switched on.
 */
public class Motif_PanelUI extends BasicPanelUI {

    /**
     * Creates a new Motif_PanelUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JPanel.
     */
    public static ComponentUI createUI( JComponent c ) {
        // This class extends the Basic panel delegate and is registered under PanelUI. It creates
        // a new instance per call and ignores the component.
        return( new Motif_PanelUI() );
    }


    /**
     * Paints the JPanel at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     * @param c The JComponent for which the UI should be set.
     */
    public void paint(Graphics g, JComponent c) {
        // The hints are applied before the superclass fills the background. Child components paint
        // separately with their own delegates.
        MotifUtils.setRenderingHints( g );
        super.paint( g, c );
    }	
}
