/*
 * Tree UI delegate that calls WindowsUtils.setRenderingHints before the Windows tree draws its
 * nodes and lines.
 */
package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsTreeUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class Windows_TreeUI extends WindowsTreeUI {

	public static ComponentUI createUI(JComponent c) {
		// Each tree gets its own new delegate from this factory.
		return new Windows_TreeUI();
	}

	@Override
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);

    }
}
