package de.melsatix.swing.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifLabelUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The LabelUI implementation with rendering hints switched on.
 */
public class Motif_LabelUI 
      extends MotifLabelUI {

  /**
   * Creates a new Motif_LabelUI instance.
   * 
   * @param c The JComponent for which the UI should be set.
   * @return The ComponentUI for the JLabel.
   */
  public static ComponentUI createUI( JComponent c ) {
    // Swing locates this factory through the LabelUI key. Each label gets a new delegate, and the
    // component parameter is unused.
    return( new Motif_LabelUI() );
  }


  /**
   * Paints the JLabel at the current position. It switches the rendering hints
   * for drawing on and off.
   * 
   * @param g The graphics context to paint on
   * @param c The JComponent for which the UI should be set.
   */
  public void paint(Graphics g, JComponent c) {
      // The hints must be active before super.paint draws the label's text and icon.
      MotifUtils.setRenderingHints( g );
      super.paint( g, c );
  }    
}
