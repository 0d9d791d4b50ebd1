package de.melsatix.swing.plaf.metal;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextAreaUI;

/**
 * Basic TextArea UI that sets the rendering hints before the superclass paints.
 */
public class Metal_TextAreaUI extends BasicTextAreaUI {

    /**
     * Each call returns a new delegate, one per text area.
     */
    public static ComponentUI createUI(final JComponent x) {
        return new Metal_TextAreaUI();
    }

    /**
     * Text delegates draw in paintSafely, as BasicTextUI.paint is final.
     */
    public void paintSafely(final Graphics g) {
        // Hints are set before super.paintSafely so all text it draws is antialiased.
        MetalUtils.setRenderingHints(g);
        super.paintSafely(g);
    }
}
