/*
 * Check box menu item delegate built on the Basic implementation rather than a Metal one. It only
 * applies MetalUtils.setRenderingHints to the Graphics before the inherited painting.
 */
package de.melsatix.swing.plaf.metal;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicCheckBoxMenuItemUI;

public class Metal_CheckBoxMenuItemUI extends BasicCheckBoxMenuItemUI {

    public Metal_CheckBoxMenuItemUI() {
	super();
    }

    public static ComponentUI createUI(final JComponent x) {
	return new Metal_CheckBoxMenuItemUI();
    }

    /**
     * The hints are set first so the whole inherited paint runs with them.
     */
    public void paint(final Graphics g, final JComponent c) {
        MetalUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
