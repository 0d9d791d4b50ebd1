package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsLabelUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * LabelUI mit Font-Antialiasing.
 *
 * @see javax.swing.plaf.basic.BasicLabelUI
 */
public class Windows_LabelUI
    extends WindowsLabelUI
{

    /**
     * @param c Coomponente.
     * @return Neue Instanz der Label-UI.
     */
    public static ComponentUI createUI(JComponent c) {
        // UIDefaults calls this reflectively, and every label gets a fresh delegate.
        return new Windows_LabelUI();
    }


    /**
     * The label text is drawn inside super.paint, so the hints must be set first.
     */
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
