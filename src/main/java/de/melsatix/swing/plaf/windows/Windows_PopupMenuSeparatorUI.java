/*
 * Popup menu separator delegate based on the basic separator painting rather than a Windows class.
 * It sets the WindowsUtils rendering hints and then draws the separator lines through
 * BasicPopupMenuSeparatorUI.
 */
package de.melsatix.swing.plaf.windows;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPopupMenuSeparatorUI;

/**
 * PopupMenuSeparatorUI mit Font-Antialiasing.
 *
 * @see javax.swing.plaf.basic.BasicPopupMenuSeparatorUI
 */
public class Windows_PopupMenuSeparatorUI
    extends BasicPopupMenuSeparatorUI
{

    /**
     * @param c Coomponente.
     * @return Neue Instanz der PopupMenuSeparator-UI.
     */
    public static ComponentUI createUI(JComponent c) {
        return new Windows_PopupMenuSeparatorUI();
    }


    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        // Whatever hints were set on the Graphics stay in place while the superclass draws.
        super.paint(g, c);
    }
}
