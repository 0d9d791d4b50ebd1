/*
 * Root-pane UI delegate whose only change is a call to WindowsUtils.setRenderingHints before the
 * inherited Windows paint.
 */
package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsRootPaneUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class Windows_RootPaneUI extends WindowsRootPaneUI {

	/**
	 * Swing looks this static factory up by name, and each call makes a fresh, unshared instance.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new Windows_RootPaneUI();
	}

	@Override
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);

    }
}
