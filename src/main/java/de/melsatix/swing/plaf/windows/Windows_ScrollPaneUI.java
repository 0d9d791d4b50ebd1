/*
 * Scroll-pane UI delegate adding a WindowsUtils.setRenderingHints call in front of the inherited
 * Windows scroll-pane painting.
 */
package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsScrollPaneUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class Windows_ScrollPaneUI extends WindowsScrollPaneUI {

	/**
	 * The parameter is ignored, so nothing about the component is stored when the delegate is
	 * created.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new Windows_ScrollPaneUI();
	}

	@Override
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);

    }
}
