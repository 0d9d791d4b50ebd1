package de.melsatix.swing.plaf.windows;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicColorChooserUI;

/**
 * ColorChooserUI mit Font-Antialiasing.
 *
 * @see javax.swing.plaf.basic.BasicColorChooserUI
 */
public class Windows_ColorChooserUI
    extends BasicColorChooserUI
{

    /**
     * @param c Coomponente.
     * @return Neue Instanz der ColorChooser-UI.
     */
    public static ComponentUI createUI(JComponent c) {
        // Extends the Basic delegate, not a Windows one, so only the Basic painting is wrapped
        // here.
        return new Windows_ColorChooserUI();
    }


    /**
     * Setting the hints before super.paint applies them to all the chooser's own drawing.
     */
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
