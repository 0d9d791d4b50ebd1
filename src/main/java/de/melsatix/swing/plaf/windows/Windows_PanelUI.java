package de.melsatix.swing.plaf.windows;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * PanelUI mit Font-Antialiasing.
 *
 * @see javax.swing.plaf.basic.BasicPanelUI
 */
public class Windows_PanelUI
    extends BasicPanelUI
{

    /**
     * @param c Coomponente.
     * @return Neue Instanz der Panel-UI.
     */
    public static ComponentUI createUI(JComponent c) {
        // Extends BasicPanelUI, so only the Basic panel painting is wrapped with the hints.
        return new Windows_PanelUI();
    }


    /**
     * The hints must be in place before super.paint draws the panel.
     */
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
