/*
 * Check box delegate that applies MetalUtils.setRenderingHints to the Graphics and then lets
 * MetalCheckBoxUI paint.
 */
package de.melsatix.swing.plaf.metal;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalCheckBoxUI;

public class Metal_CheckBoxUI extends MetalCheckBoxUI {

    public Metal_CheckBoxUI() {
	super();
    }

    /**
     * Creates a new delegate for each component; the argument is not used.
     */
    public static ComponentUI createUI(final JComponent x) {
	return new Metal_CheckBoxUI();
    }

    public void paint(final Graphics g, final JComponent c) {
        MetalUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
