package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsDesktopPaneUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * DesktopPaneUI mit Font-Antialiasing.
 *
 * @see javax.swing.plaf.basic.BasicDesktopPaneUI
 */
public class Windows_DesktopPaneUI
    extends WindowsDesktopPaneUI
{

    /**
     * @param c Coomponente.
     * @return Neue Instanz der DesktopPane-UI.
     */
    public static ComponentUI createUI(JComponent c) {
        // Created reflectively per desktop pane through the class name registered in the defaults.
        return new Windows_DesktopPaneUI();
    }


    /**
     * Setting the hints first makes the inherited desktop painting use them.
     */
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
