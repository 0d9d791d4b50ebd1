/*
 * Draws an iconified internal frame as a fixed-size tile: the DesktopIcon.icon image at (2,2) with
 * the frame's title beneath, cut to fit the icon width. The basic UI's child components are never
 * installed, so painting and sizing come only from this class.
 */
package de.melsatix.swing.plaf.threeD;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicDesktopIconUI;

public class ThreeD_DesktopIconUI extends BasicDesktopIconUI
{
	Icon icon;

	public ThreeD_DesktopIconUI()
	{
		icon = UIManager.getIcon("DesktopIcon.icon");
	}

	public static ComponentUI createUI(JComponent c)
	{
		return new ThreeD_DesktopIconUI();
	}

	public Dimension getMaximumSize(JComponent c)
	{
		return getPreferredSize(c);
	}

	public Dimension getMinimumSize(JComponent c)
	{
		return getPreferredSize(c);
	}

	public Dimension getPreferredSize(JComponent c)
	{
		// Two-pixel margins surround the icon and the title; a 32 by 32 icon with a 12-point title
		// font gives 36 by 50.
		int height = 2 + icon.getIconHeight() + 2 +
			ThreeDPrefs.internalFrameTitleFont.getSize() + 2;
		int width = 2 + icon.getIconWidth() + 2;
		return new Dimension(width, height);
	}

	protected void installComponents()
	{
	}

	public void paint(Graphics g, JComponent c)
	{
		ThreeDUtils.setRenderingHints(g);
		icon.paintIcon(c, g, 2, 2);

		g.setColor(ThreeDPrefs.textColor);
		g.setFont(ThreeDPrefs.internalFrameTitleFont);

		String title = ((JInternalFrame.JDesktopIcon) c).getInternalFrame().getTitle();
		if (title == null)
		{
			return;
		}

		FontMetrics fm = c.getFontMetrics(ThreeDPrefs.internalFrameTitleFont);
		// The tooltip keeps the full title, while the painted one loses one character at a time
		// until it fits the icon width.
		c.setToolTipText(title);

		// shorten the title until it fits the icon width
		while (fm.stringWidth(title) > icon.getIconWidth())
			title = title.substring(0, title.length() - 1);

		int titleY = 2 + icon.getIconHeight();
		g.drawString(title, 2,
					 titleY + 2 + fm.getAscent());
	}

	protected void uninstallComponents()
	{
	}
}
