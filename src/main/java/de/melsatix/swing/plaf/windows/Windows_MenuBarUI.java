package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsMenuBarUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * MenuBarUI mit Font-Antialiasing.
 *
 * @see javax.swing.plaf.basic.BasicMenuBarUI
 */
public class Windows_MenuBarUI
    extends WindowsMenuBarUI
{

    /**
     * @param c Coomponente.
     * @return Neue Instanz der MenuBar-UI.
     */
    public static ComponentUI createUI(JComponent c) {
        // Called reflectively per menu bar through the class name in the defaults.
        return new Windows_MenuBarUI();
    }


    /**
     * The hints have to be set before the inherited code paints the bar.
     */
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
