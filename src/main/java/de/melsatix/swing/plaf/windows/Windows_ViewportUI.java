/*
 * Viewport UI extending the basic viewport delegate, calling WindowsUtils.setRenderingHints before
 * the inherited paint.
 */
package de.melsatix.swing.plaf.windows;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicViewportUI;

public class Windows_ViewportUI extends BasicViewportUI {

	public static ComponentUI createUI(JComponent c) {
		return new Windows_ViewportUI();
	}

	@Override
    public void paint(Graphics g, JComponent c) {
        // The helper runs before super.paint so that the basic painting uses the adjusted g.
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);

    }
}
