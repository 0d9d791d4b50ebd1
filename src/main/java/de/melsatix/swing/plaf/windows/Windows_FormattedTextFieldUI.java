/*
 * Formatted text field delegate that hooks into paintSafely instead of paint, because BasicTextUI
 * declares paint final and routes the actual drawing through paintSafely.
 */
package de.melsatix.swing.plaf.windows;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicFormattedTextFieldUI;

/**
 * FormattedTextFieldUI mit Font-Antialiasing.
 *
 * @see javax.swing.plaf.basic.BasicFormattedTextFieldUI
 */
public class Windows_FormattedTextFieldUI
    extends BasicFormattedTextFieldUI
{

    /**
     * @param c Coomponente.
     * @return Neue Instanz der FormattedTextField-UI.
     */
    public static ComponentUI createUI(JComponent c) {
        return new Windows_FormattedTextFieldUI();
    }


    /**
     * Hints are set first, so the background, highlights and text drawn by the superclass all use
     * them.
     */
    public void paintSafely(Graphics g) {
        WindowsUtils.setRenderingHints(g);
        super.paintSafely(g);
    }
}
