/*
 * Split-pane UI delegate that runs WindowsUtils.setRenderingHints on the Graphics before the
 * Windows split-pane paint.
 */
package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsSplitPaneUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class Windows_SplitPaneUI extends WindowsSplitPaneUI {

	public static ComponentUI createUI(JComponent c) {
		// The factory ignores its argument and returns a new delegate each time Swing installs
		// one.
		return new Windows_SplitPaneUI();
	}

	@Override
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);

    }
}
