/*
 * Tool-tip UI extending the basic tool-tip delegate, with WindowsUtils.setRenderingHints applied
 * before the tip text is painted.
 */
package de.melsatix.swing.plaf.windows;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolTipUI;

public class Windows_ToolTipUI extends BasicToolTipUI {

	public static ComponentUI createUI(JComponent c) {
		return new Windows_ToolTipUI();
	}

	@Override
    public void paint(Graphics g, JComponent c) {
        // Running this before super.paint means that the basic painting uses the adjusted g.
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);

    }
}
