/*
 * Check-box menu item delegate that keeps all Windows painting but first sets the WindowsUtils
 * rendering hints on the Graphics, then calls the superclass paint.
 */
package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsCheckBoxMenuItemUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * CheckBoxMenuItemUI mit Font-Antialiasing.
 */
public class Windows_CheckBoxMenuItemUI
    extends WindowsCheckBoxMenuItemUI
{

    /**
     * Returns a new instance on each call, so no delegate state is shared between menu items.
     */
    public static ComponentUI createUI(JComponent c) {
        return new Windows_CheckBoxMenuItemUI();
    }


    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
