/*
 * Table UI extending the basic table delegate, calling WindowsUtils.setRenderingHints before the
 * inherited cell and grid painting.
 */
package de.melsatix.swing.plaf.windows;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableUI;

public class Windows_TableUI extends BasicTableUI {

	 public static ComponentUI createUI(JComponent c) {
		return new Windows_TableUI();
	}

	@Override
	public void paint(Graphics g, JComponent c) {
        // Putting this before super.paint means that the painting which follows uses the adjusted
        // g.
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);
	}
}
