package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsComboBoxUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * ComboBoxUI mit Font-Antialiasing.
 *
 * @see javax.swing.plaf.basic.BasicComboBoxUI
 */
public class Windows_ComboBoxUI
    extends WindowsComboBoxUI
{

    /**
     * @param c Coomponente.
     * @return Neue Instanz der ComboBox-UI.
     */
    public static ComponentUI createUI(JComponent c) {
        // A new delegate is made per combo box whenever UIDefaults installs this UI.
        return new Windows_ComboBoxUI();
    }


    /**
     * Hints must precede super.paint, because the inherited code does all the drawing.
     */
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
