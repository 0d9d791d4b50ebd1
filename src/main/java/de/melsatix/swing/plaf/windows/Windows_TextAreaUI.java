/*
 * Text-area UI that applies WindowsUtils.setRenderingHints inside paintSafely, the hook the text
 * UI base calls from paint while it holds the document's read lock.
 */
package de.melsatix.swing.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsTextAreaUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class Windows_TextAreaUI extends WindowsTextAreaUI {

	 public static ComponentUI createUI(JComponent c) {
		return new Windows_TextAreaUI();
	}

	@Override
	public void paintSafely(Graphics g) {
        WindowsUtils.setRenderingHints(g);
        super.paintSafely(g);
	}
}
