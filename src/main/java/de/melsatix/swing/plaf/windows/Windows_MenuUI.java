package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsMenuUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * MenuUI mit Font-Antialiasing.
 *
 * @see com.sun.java.swing.plaf.windows.WindowsMenuUI
 */
public class Windows_MenuUI
    extends WindowsMenuUI
{

    /**
     * @param c Coomponente.
     * @return Neue Instanz der Menu-UI.
     */
    public static ComponentUI createUI(JComponent c) {
        // Each menu gets its own delegate when UIDefaults installs its UI by reflection.
        return new Windows_MenuUI();
    }


    /**
     * The menu text is drawn in super.paint, so the hints are set on g before it.
     */
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
