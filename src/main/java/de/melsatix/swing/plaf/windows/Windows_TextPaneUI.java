/*
 * Text-pane UI that runs WindowsUtils.setRenderingHints at the start of paintSafely, before the
 * inherited Windows text-pane rendering.
 */
package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsTextPaneUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class Windows_TextPaneUI extends WindowsTextPaneUI {

	 public static ComponentUI createUI(JComponent c) {
		return new Windows_TextPaneUI();
	}

	@Override
	public void paintSafely(Graphics g) {
        WindowsUtils.setRenderingHints(g);
        super.paintSafely(g);
	}
}
