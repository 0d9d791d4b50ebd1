/*
 * Spinner UI built on the basic, not the Windows-specific, spinner delegate, adding only a
 * WindowsUtils.setRenderingHints call ahead of painting.
 */
package de.melsatix.swing.plaf.windows;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSpinnerUI;

public class Windows_SpinnerUI extends BasicSpinnerUI {

	 public static ComponentUI createUI(JComponent c) {
		return new Windows_SpinnerUI();
	}

	@Override
	public void paint(Graphics g, JComponent c) {
        // This call comes before super.paint so that the basic painting uses the adjusted g.
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);
	}
}
