package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsPasswordFieldUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * PasswordFieldUI mit Font-Antialiasing.
 *
 * @see com.sun.java.swing.plaf.windows.WindowsPasswordFieldUI
 */
public class Windows_PasswordFieldUI
    extends WindowsPasswordFieldUI
{

    /**
     * @param c Coomponente.
     * @return Neue Instanz der PasswordField-UI.
     */
    public static ComponentUI createUI(JComponent c) {
        // Created per password field through the class name held in the defaults.
        return new Windows_PasswordFieldUI();
    }


    /**
     * BasicTextUI.paint is final, so the hints are set in paintSafely before the echo characters
     * are drawn.
     */
    public void paintSafely(Graphics g) {
        WindowsUtils.setRenderingHints(g);
        super.paintSafely(g);
    }
}
