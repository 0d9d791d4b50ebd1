/*
 * Paints check box menu items through the basic UI with the rendering hints set first; no disabled
 * stipple is added afterwards.
 */
package de.melsatix.swing.plaf.threeD;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicCheckBoxMenuItemUI;

public class ThreeD_CheckBoxMenuItemUI extends BasicCheckBoxMenuItemUI
{
	public ThreeD_CheckBoxMenuItemUI()
	{
	}

	public static ComponentUI createUI(JComponent c)
	{
		return new ThreeD_CheckBoxMenuItemUI();
	}

	public void paint(Graphics g, JComponent c)
	{
		ThreeDUtils.setRenderingHints(g);
		super.paint(g, c);
	}
}
