/*
 * Paints the desktop pane through the basic UI with rendering hints set first, then stipples it
 * when disabled.
 */
package de.melsatix.swing.plaf.threeD;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicDesktopPaneUI;

public class ThreeD_DesktopPaneUI extends BasicDesktopPaneUI
{
	public static ComponentUI createUI(JComponent c)
	{
		return new ThreeD_DesktopPaneUI();
	}

	public void paint(Graphics g, JComponent c)
	{
		ThreeDUtils.setRenderingHints(g);
		super.paint(g, c);

		if (!c.isEnabled())
			ThreeDUtils.drawDisabledState(g, c);
	}
}
