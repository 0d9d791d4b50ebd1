/*
 * Tool-bar separator UI built on the basic separator delegate, adding a
 * WindowsUtils.setRenderingHints call in front of its paint.
 */
package de.melsatix.swing.plaf.windows;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolBarSeparatorUI;

public class Windows_ToolBarSeparatorUI extends BasicToolBarSeparatorUI {

	public static ComponentUI createUI(JComponent c) {
		return new Windows_ToolBarSeparatorUI();
	}

	@Override
    public void paint(Graphics g, JComponent c) {
        // This must run before super.paint so that the separator is drawn with the adjusted g.
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);

    }
}
