package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsProgressBarUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * ProgressBarUI mit Font-Antialiasing.
 *
 * @see com.sun.java.swing.plaf.windows.WindowsProgressBarUI
 */
public class Windows_ProgressBarUI
    extends WindowsProgressBarUI
{

    /**
     * @param c Coomponente.
     * @return Neue Instanz der ProgressBar-UI.
     */
    public static ComponentUI createUI(JComponent c) {
        // Created reflectively for each progress bar when its UI is installed.
        return new Windows_ProgressBarUI();
    }


    /**
     * Setting the hints first applies them to the bar and any progress string drawn by
     * super.paint.
     */
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
