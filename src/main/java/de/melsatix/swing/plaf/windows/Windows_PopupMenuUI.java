package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsPopupMenuUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * PopupMenuUI mit Font-Antialiasing.
 *
 * @see com.sun.java.swing.plaf.windows.WindowsPopupMenuUI
 */
public class Windows_PopupMenuUI
    extends WindowsPopupMenuUI
{

    /**
     * @param c Coomponente.
     * @return Neue Instanz der PopupMenu-UI.
     */
    public static ComponentUI createUI(JComponent c) {
        // UIDefaults calls this reflectively, and each popup menu gets its own delegate.
        return new Windows_PopupMenuUI();
    }


    /**
     * Hints set before super.paint are in effect for all of the inherited popup painting.
     */
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
