package de.melsatix.swing.plaf.windows;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicListUI;

/**
 * ListUI mit Font-Antialiasing.
 *
 * @see javax.swing.plaf.basic.BasicListUI
 */
public class Windows_ListUI
    extends BasicListUI
{

    /**
     * @param c Coomponente.
     * @return Neue Instanz der List-UI.
     */
    public static ComponentUI createUI(JComponent c) {
        // Extends BasicListUI, so no Windows-specific list painting is inherited.
        return new Windows_ListUI();
    }


    /**
     * Setting the hints before super.paint applies them to the cell rendering it does.
     */
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
