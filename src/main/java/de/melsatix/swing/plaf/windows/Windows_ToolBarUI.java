/*
 * Tool-bar UI delegate that calls WindowsUtils.setRenderingHints before the inherited Windows
 * tool-bar painting runs.
 */
package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsToolBarUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class Windows_ToolBarUI extends WindowsToolBarUI {

	public static ComponentUI createUI(JComponent c) {
		// The factory ignores its argument and builds a new delegate on every call.
		return new Windows_ToolBarUI();
	}

	@Override
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);

    }
}
