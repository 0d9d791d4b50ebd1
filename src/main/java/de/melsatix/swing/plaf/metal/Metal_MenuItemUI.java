package de.melsatix.swing.plaf.metal;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

/**
 * Basic MenuItem UI that sets the rendering hints before the superclass paints.
 */
public class Metal_MenuItemUI extends BasicMenuItemUI {

    /**
     * Each call returns a new delegate, one per menu item.
     */
    public static ComponentUI createUI(final JComponent x) {
        return new Metal_MenuItemUI();
    }

    /**
     * Hints are set before super.paint so the item text is antialiased.
     */
    public void paint(final Graphics g, final JComponent c) {
        MetalUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
