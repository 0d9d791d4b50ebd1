/*
 * Scroll-bar UI delegate that applies WindowsUtils.setRenderingHints to the Graphics before
 * delegating to the Windows scroll-bar paint.
 */
package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsScrollBarUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class Windows_ScrollBarUI extends WindowsScrollBarUI {

	public static ComponentUI createUI(JComponent c) {
		return new Windows_ScrollBarUI();
	}

	@Override
    public void paint(Graphics g, JComponent c) {
        // This must come before super.paint, because the inherited code does all the drawing with
        // this same g.
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);

    }
}
