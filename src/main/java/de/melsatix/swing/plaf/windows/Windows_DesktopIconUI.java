package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsDesktopIconUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * DesktopIconUI mit Font-Antialiasing.
 *
 * @see javax.swing.plaf.basic.BasicDesktopIconUI
 */
public class Windows_DesktopIconUI
    extends WindowsDesktopIconUI
{

    /**
     * @param c Coomponente.
     * @return Neue Instanz der DesktopIcon-UI.
     */
    public static ComponentUI createUI(JComponent c) {
        // Invoked reflectively by UIDefaults, and each desktop icon gets its own instance.
        return new Windows_DesktopIconUI();
    }


    /**
     * super.paint draws the icon and its title, so the hints have to be set before it.
     */
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
