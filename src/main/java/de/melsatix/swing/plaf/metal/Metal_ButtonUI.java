/*
 * Button delegate that applies MetalUtils.setRenderingHints to the Graphics and then paints as
 * stock Metal does.
 */
package de.melsatix.swing.plaf.metal;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalButtonUI;

public class Metal_ButtonUI extends MetalButtonUI {

    /**
     * Creates a new delegate for each component; the argument is ignored.
     */
    public static ComponentUI createUI(final JComponent x) {
	    return new Metal_ButtonUI();
    }

    public void paint(final Graphics g, final JComponent c) {
        MetalUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
