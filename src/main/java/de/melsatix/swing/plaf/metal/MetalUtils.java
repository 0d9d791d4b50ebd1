package de.melsatix.swing.plaf.metal;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Helper shared by the Metal_ delegates of this look and feel.
 */
final class MetalUtils {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private MetalUtils() {
    }

    /**
     * Switches antialiasing on for text and shapes; graphics that are not Graphics2D are left
     * unchanged.
     */
    static void setRenderingHints(final Graphics g) {
        // The hints stay set on g for everything drawn with it after this call returns.
        if (g instanceof Graphics2D) {
            final Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        }
    }
}
