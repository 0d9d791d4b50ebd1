/*
 * Separator UI delegate that sets up the Graphics through WindowsUtils.setRenderingHints, then
 * paints exactly as the Windows separator does.
 */
package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsSeparatorUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class Windows_SeparatorUI extends WindowsSeparatorUI {

	public static ComponentUI createUI(JComponent c) {
		return new Windows_SeparatorUI();
	}

	@Override
    public void paint(Graphics g, JComponent c) {
        // The helper runs before super.paint, so every line the superclass draws uses g as
        // adjusted.
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);

    }
}
