/*
 * Tabbed-pane UI delegate that calls WindowsUtils.setRenderingHints first and then paints the tabs
 * through the inherited Windows code.
 */
package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsTabbedPaneUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class Windows_TabbedPaneUI extends WindowsTabbedPaneUI {

	public static ComponentUI createUI(JComponent c) {
		// Each component gets its own delegate from this factory; no instance is shared between
		// components.
		return new Windows_TabbedPaneUI();
	}

	@Override
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);

    }
}
