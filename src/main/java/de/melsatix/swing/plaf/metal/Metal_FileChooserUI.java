/*
 * Metal file chooser delegate that switches on antialiasing for shapes and text, then lets
 * MetalFileChooserUI paint as usual.
 */
package de.melsatix.swing.plaf.metal;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalFileChooserUI;

/**
 * Metal FileChooser UI that sets the rendering hints before the superclass paints.
 */
public class Metal_FileChooserUI extends MetalFileChooserUI {

    public Metal_FileChooserUI(final JFileChooser b) {
        super(b);
    }

    public static ComponentUI createUI(final JComponent x) {
        // Swing calls this factory with the chooser being installed; the cast fails with
        // ClassCastException for any other component.
        return new Metal_FileChooserUI((JFileChooser) x);
    }

    public void paint(final Graphics g, final JComponent c) {
        MetalUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
