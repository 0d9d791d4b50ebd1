/*
 * Paints check boxes with the rendering hints set first and the disabled stipple drawn over the
 * finished result.
 */
package de.melsatix.swing.plaf.threeD;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicCheckBoxUI;

public class ThreeD_CheckBoxUI extends BasicCheckBoxUI
{
	public ThreeD_CheckBoxUI()
	{
	}

	public static ComponentUI createUI(JComponent c)
	{
		return new ThreeD_CheckBoxUI();
	}

	public void paint(Graphics g, JComponent c)
	{
		ThreeDUtils.setRenderingHints(g);
		super.paint(g, c);

		if (!c.isEnabled())
			ThreeDUtils.drawDisabledState(g, c);
	}

	protected void paintFocus(Graphics g, Rectangle t, Dimension d)
	{
		// Draws a one-pixel frame in focusColor one pixel beyond rectangle t on every side.
		g.setColor(ThreeDPrefs.focusColor);
		g.drawRect(t.x - 1, t.y - 1, t.width + 1, t.height + 1);
	}
}
