/*
 * Internal frame delegate that is bound to its JInternalFrame at construction and sets the
 * WindowsUtils rendering hints before each Windows paint pass.
 */
package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsInternalFrameUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.plaf.ComponentUI;

/**
 * InternalFrameUI mit Font-Antialiasing.
 *
 * @see javax.swing.plaf.basic.BasicInternalFrameUI
 */
public class Windows_InternalFrameUI
    extends WindowsInternalFrameUI
{

    /**
     * The frame goes straight to the superclass constructor; main passes null here.
     */
    public Windows_InternalFrameUI(final JInternalFrame b) {
        super(b);
    }

    /**
     * @param c Coomponente.
     * @return Neue Instanz der InteralFrame-UI.
     */
    public static ComponentUI createUI(JComponent c) {
        // The cast requires a JInternalFrame; any other component passed in throws
        // ClassCastException before a delegate exists.
        return new Windows_InternalFrameUI((JInternalFrame)c);
    }


    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);
    }
}
