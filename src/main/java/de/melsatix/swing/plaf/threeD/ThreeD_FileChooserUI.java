/*
 * Reuses the Metal file chooser UI, whose constructor needs the chooser, so createUI casts the
 * component to JFileChooser; painting adds rendering hints before and the disabled stipple after.
 */
package de.melsatix.swing.plaf.threeD;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalFileChooserUI;

public class ThreeD_FileChooserUI extends MetalFileChooserUI
{
	public ThreeD_FileChooserUI(JFileChooser filechooser)
	{
		super(filechooser);
	}

	public static ComponentUI createUI(JComponent c)
	{
		return new ThreeD_FileChooserUI((JFileChooser) c);
	}

	public void paint(Graphics g, JComponent c)
	{
		ThreeDUtils.setRenderingHints(g);
		super.paint(g, c);

		// mark the file chooser as disabled if not enabled
		if (!c.isEnabled())
			ThreeDUtils.drawDisabledState(g, c);
	}
}
