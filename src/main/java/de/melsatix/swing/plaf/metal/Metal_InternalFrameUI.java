/*
 * Metal internal frame delegate that switches on antialiasing for shapes and text, then lets
 * MetalInternalFrameUI paint the frame.
 */
package de.melsatix.swing.plaf.metal;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalInternalFrameUI;

/**
 * Metal InternalFrame UI that sets the rendering hints before the superclass paints.
 */
public class Metal_InternalFrameUI extends MetalInternalFrameUI {

    public Metal_InternalFrameUI(final JInternalFrame b) {
        super(b);
    }

    public static ComponentUI createUI(final JComponent x) {
        // MetalInternalFrameUI needs the frame at construction, so the factory casts its argument;
        // any other component type throws ClassCastException.
        return new Metal_InternalFrameUI((JInternalFrame) x);
    }

    public void paint(final Graphics g, final JComponent c) {
        MetalUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
