/*
 * Wraps the basic button painting: rendering hints go on first, a highlight fill goes under the
 * pressed look, a focus frame uses focusColor, and disabled buttons get the stipple last.
 */
package de.melsatix.swing.plaf.threeD;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

public class ThreeD_ButtonUI extends BasicButtonUI
{
	public ThreeD_ButtonUI()
	{
	}

	public static ComponentUI createUI(JComponent c)
	{
		return new ThreeD_ButtonUI();
	}

	public void paint(Graphics g, JComponent c)
	{
		ThreeDUtils.setRenderingHints(g);
		super.paint(g, c);

		if (!c.isEnabled())
			ThreeDUtils.drawDisabledState(g, c);
	}

	/**
	 * Paint the button in the 'pressed' state.
	 */
	protected void paintButtonPressed(Graphics g, AbstractButton b)
	{
		// The fill stays one pixel inside each edge and runs before the base pressed painting, so
		// that painting lands on top of it.
		Dimension size = b.getSize();

		g.setColor(ThreeDPrefs.highlightColor);
		g.fillRect(1, 1, size.width - 2, size.height - 2);

		super.paintButtonPressed(g, b);
	}

	/**
	 * Paint the focus of a button.
	 */
	protected void paintFocus(Graphics g, AbstractButton b,
							  Rectangle viewRect, Rectangle textRect, Rectangle iconRect)
	{
		Rectangle focusRect = new Rectangle();
		String tempText = b.getText();
		boolean textIsEmpty = (tempText == null || tempText.equals(""));

		//set the focus rectangle
		if (!textIsEmpty)
		{
			if (b.getIcon() == null)
				focusRect.setBounds(textRect);
			else
				focusRect.setBounds(iconRect.union(textRect));
		}
		else
		{
			if (b.getIcon() != null)
				focusRect.setBounds(iconRect);
		}

		// With neither text nor icon the rectangle stays empty at (0,0), so a tiny frame is drawn
		// at (-1,-1). For a text rectangle at (10,5) sized 40 by 12, the frame spans x 9..50 and y
		// 4..17, one pixel outside it on every side.
		g.setColor(ThreeDPrefs.focusColor);
		g.drawRect(focusRect.x - 1, focusRect.y - 1,
				   focusRect.width + 1, focusRect.height + 1);
	}
}
