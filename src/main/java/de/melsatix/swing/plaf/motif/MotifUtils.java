package de.melsatix.swing.plaf.motif;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Collection of utility functions for the Motif_ delegates.
 */
final class MotifUtils {

    /**
     * Switches antialiasing on for text and shapes on the specified Graphics object.
     *
     * @param g The graphics context the delegate paints on.
     */
    public final static void setRenderingHints(Graphics g) {
        // Graphics that are not Graphics2D are left unchanged.
        if (g instanceof Graphics2D) {
            ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                              RenderingHints.VALUE_ANTIALIAS_ON);
            ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                              RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_RENDERING,
                                              RenderingHints.VALUE_RENDER_QUALITY);
        }
    }
}
