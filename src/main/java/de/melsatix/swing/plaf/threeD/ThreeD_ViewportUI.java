/*
 * Viewport UI delegate that sets the ThreeDUtils rendering hints on the Graphics, then leaves all
 * painting to BasicViewportUI.
 */
package de.melsatix.swing.plaf.threeD;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicViewportUI;

public class ThreeD_ViewportUI
    extends BasicViewportUI
{

    public ThreeD_ViewportUI() {
        super();
    }


    public static ComponentUI createUI(JComponent c) {
        return new ThreeD_ViewportUI();
    }


    public void paint(Graphics g, JComponent c) {
        // Hints go in before super.paint so the superclass draws with them.
        ThreeDUtils.setRenderingHints(g);
        super.paint(g, c);
    }

}
