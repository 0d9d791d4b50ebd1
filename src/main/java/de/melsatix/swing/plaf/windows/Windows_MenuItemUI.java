/*
 * Menu item delegate that adds only one step before the Windows painting: setting the WindowsUtils
 * rendering hints on the Graphics.
 */
package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsMenuItemUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * MenuItemUI mit Font-Antialiasing.
 */
public class Windows_MenuItemUI
    extends WindowsMenuItemUI
{


    /**
     * @param c Coomponente.
     * @return Neue Instanz der MenuItem-UI.
     */
    public static ComponentUI createUI(JComponent c) {
        // A fresh delegate per call, so each menu item gets its own instance.
        return new Windows_MenuItemUI();
    }


    /**
     * The component is passed on unchanged; only the Graphics is altered before delegation.
     */
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
