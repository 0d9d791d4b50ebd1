package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsButtonUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * WindowsButtonUI mit Font-Antialiasing.
 *
 * @see javax.swing.plaf.basic.BasicButtonUI
 */
public class Windows_ButtonUI
    extends WindowsButtonUI
{

    /**
     * @param c Coomponente.
     * @return Neue Instanz der Button-UI.
     */
    public static ComponentUI createUI(JComponent c) {
        // UIDefaults calls this through reflection, and each button gets its own delegate.
        return new Windows_ButtonUI();
    }


    /**
     * Hints must be set on g before super.paint, which draws the label with them.
     */
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
