/*
 * Color chooser delegate built on the Basic implementation, which applies
 * MetalUtils.setRenderingHints to the Graphics before the inherited painting.
 */
package de.melsatix.swing.plaf.metal;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicColorChooserUI;

public class Metal_ColorChooserUI extends BasicColorChooserUI {

    public Metal_ColorChooserUI() {
	super();
    }

    /**
     * Creates a separate delegate for each chooser; the argument is unused.
     */
    public static ComponentUI createUI(final JComponent x) {
	return new Metal_ColorChooserUI();
    }

    public void paint(final Graphics g, final JComponent c) {
        MetalUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
