package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsOptionPaneUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * OptionPaneUI mit Font-Antialiasing.
 *
 * @see javax.swing.plaf.basic.BasicOptionPaneUI
 */
public class Windows_OptionPaneUI
    extends WindowsOptionPaneUI
{

    /**
     * @param c Coomponente.
     * @return Neue Instanz der OptionPane-UI.
     */
    public static ComponentUI createUI(JComponent c) {
        // Invoked reflectively for each option pane through the class name registered in the
        // defaults.
        return new Windows_OptionPaneUI();
    }


    /**
     * Setting the hints first makes them apply to everything super.paint draws for the pane.
     */
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
