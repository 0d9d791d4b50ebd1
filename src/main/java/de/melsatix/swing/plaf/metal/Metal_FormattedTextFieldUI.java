package de.melsatix.swing.plaf.metal;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicFormattedTextFieldUI;

/**
 * Basic FormattedTextField UI that sets the rendering hints before the superclass paints.
 */
public class Metal_FormattedTextFieldUI extends BasicFormattedTextFieldUI {

    /**
     * Each call returns a new delegate, one per formatted text field.
     */
    public static ComponentUI createUI(final JComponent x) {
        return new Metal_FormattedTextFieldUI();
    }

    /**
     * Text delegates draw in paintSafely, as BasicTextUI.paint is final.
     */
    public void paintSafely(final Graphics g) {
        // Hints are set before super.paintSafely so the field text it draws is antialiased.
        MetalUtils.setRenderingHints(g);
        super.paintSafely(g);
    }
}
