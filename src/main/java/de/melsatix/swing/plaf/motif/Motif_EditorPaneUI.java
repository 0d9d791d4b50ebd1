package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifEditorPaneUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The EditorPaneUI implementation with rendering hints switched on.
 */
public class Motif_EditorPaneUI 
    extends MotifEditorPaneUI {

    /**
     * Creates a new Motif_EditorPaneUI instance.
     * 
     * @param c The JComponent for which the UI should be set.
     * @return The ComponentUI for the JEditorPane.
     */
    public static ComponentUI createUI( JComponent c ) {
        // Swing reaches this factory through the EditorPaneUI key. Every editor pane gets a new
        // delegate, and the argument is unused.
        return( new Motif_EditorPaneUI() );
    }


    /**
     * Paints the JEditorPane at the current position. It switches the rendering hints
     * for drawing on and off.
     * 
     * @param g The graphics context to paint on
     */
    public void paintSafely(Graphics g) {
        // Text delegates draw inside paintSafely, not paint, so the hints are installed here,
        // before the document view renders.
        MotifUtils.setRenderingHints( g );
        super.paintSafely( g );
    }
}
