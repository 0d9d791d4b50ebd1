/*
 * Radio-button menu item UI that passes every paint through WindowsUtils.setRenderingHints before
 * the inherited Windows menu-item painting runs.
 */
package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsRadioButtonMenuItemUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class Windows_RadioButtonMenuItemUI extends WindowsRadioButtonMenuItemUI {

	/**
	 * Returns a new delegate for each component; the argument is not used.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new Windows_RadioButtonMenuItemUI();
	}

	@Override
    public void paint(Graphics g, JComponent c) {
        WindowsUtils.setRenderingHints(g);
        super.paint(g, c);

    }
}
