package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsCheckBoxUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * CheckBoxUI mit Font-Antialiasing.
 *
 * @see javax.swing.plaf.basic.BasicCheckBoxUI
 */
public class Windows_CheckBoxUI
    extends WindowsCheckBoxUI
{


    /**
     * @param c Coomponente.
     * @return Neue Instanz der CheckBox-UI.
     */
    public static ComponentUI createUI(JComponent c) {
        // Looked up by name in the class defaults and invoked reflectively per checkbox.
        return new Windows_CheckBoxUI();
    }


    /**
     * The hints go onto g first, so the inherited painting of the text uses them.
     */
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
