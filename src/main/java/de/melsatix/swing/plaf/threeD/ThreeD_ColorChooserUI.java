/*
 * Paints the color chooser through the basic UI, setting rendering hints first and drawing the
 * disabled stipple over its painting afterwards.
 */
package de.melsatix.swing.plaf.threeD;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicColorChooserUI;

public class ThreeD_ColorChooserUI extends BasicColorChooserUI
{
	public static ComponentUI createUI(JComponent c)
	{
		return new ThreeD_ColorChooserUI();
	}

	public void paint(Graphics g, JComponent c)
	{
		ThreeDUtils.setRenderingHints(g);
		super.paint(g, c);

		// mark the color chooser as disabled if not enabled
		if (!c.isEnabled())
			ThreeDUtils.drawDisabledState(g, c);
	}
}
