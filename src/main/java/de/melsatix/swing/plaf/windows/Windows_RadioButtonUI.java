/*
 * Radio-button UI delegate that calls WindowsUtils.setRenderingHints on the Graphics, then leaves
 * all drawing to the inherited Windows radio-button code.
 */
package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsRadioButtonUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class Windows_RadioButtonUI extends WindowsRadioButtonUI {

	public static ComponentUI createUI(JComponent c) {
		return new Windows_RadioButtonUI();
	}

	@Override
    public void paint(Graphics g, JComponent c) {
        // This runs first so that the superclass paints with whatever the helper set on g.
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);

    }
}
