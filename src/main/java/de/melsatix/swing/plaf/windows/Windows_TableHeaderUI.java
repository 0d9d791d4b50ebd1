/*
 * Table-header UI extending the basic header delegate, with WindowsUtils.setRenderingHints applied
 * to the Graphics before each paint.
 */
package de.melsatix.swing.plaf.windows;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableHeaderUI;

public class Windows_TableHeaderUI extends BasicTableHeaderUI {

	 public static ComponentUI createUI(JComponent c) {
		// Swing calls this factory by name; the component argument is unused.
		return new Windows_TableHeaderUI();
	}

	@Override
	public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);
	}
}
