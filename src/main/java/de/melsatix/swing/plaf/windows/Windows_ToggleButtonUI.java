/*
 * Toggle-button UI delegate that calls WindowsUtils.setRenderingHints on the Graphics and then
 * defers to the Windows toggle-button paint.
 */
package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsToggleButtonUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class Windows_ToggleButtonUI extends WindowsToggleButtonUI {

	public static ComponentUI createUI(JComponent c) {
		// Returns a fresh delegate for each button, so no per-component state is shared.
		return new Windows_ToggleButtonUI();
	}

	@Override
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);

    }
}
