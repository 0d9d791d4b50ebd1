/*
 * Keeps the component passed to createUI because paintSafely receives only the Graphics, so each
 * editor pane gets its own UI instance; painting adds rendering hints and the disabled stipple.
 */
package de.melsatix.swing.plaf.threeD;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicEditorPaneUI;

public class ThreeD_EditorPaneUI extends BasicEditorPaneUI
{
	private JComponent component = null;

	public ThreeD_EditorPaneUI(JComponent c)
	{
		component = c;
	}

	public static ComponentUI createUI(JComponent c)
	{
		return new ThreeD_EditorPaneUI(c);
	}

	public void paintSafely(Graphics g)
	{
		ThreeDUtils.setRenderingHints(g);
		super.paintSafely(g);

		if (!component.isEnabled())
			ThreeDUtils.drawDisabledState(g, component);
	}
}
