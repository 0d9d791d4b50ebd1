/*
 * Draws the look and feel's frames and shared paint effects for its component UI classes. A caller
 * picks a frame by one of the int type constants, asks getBorderInsets for the space it takes and
 * paints it with drawBorder, which reads its light and dark colors from ThreeDPrefs on every call.
 * The UI classes call setRenderingHints before painting and drawDisabledState afterwards to
 * stipple a disabled component.
 */
package de.melsatix.swing.plaf.threeD;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JComponent;

/**
 * Collection of utility functions.
 */

final class ThreeDUtils
{
	// -----------------------------------------------------------------------
	// Border drawing support.
	// -----------------------------------------------------------------------

	//---[ Constants ]-----------------------------------------------
	// line types
	public static final int LINE_LIGHT = 0;
	public static final int LINE_DARK = 1;

	// raised and lowered frames
	public static final int RAISED_THIN = 2;
	public static final int LOWERED_THIN = 3;
	public static final int RAISED_THICK = 4;
	public static final int LOWERED_THICK = 5;

	// etched frames
	public static final int ETCHED_OUT_THIN = 6;
	public static final int ETCHED_IN_THIN = 7;
	public static final int ETCHED_OUT_THICK = 8;
	public static final int ETCHED_IN_THICK = 9;

	// Quicktime-style frames
	public static final int QT_IN = 10;
	public static final int QT_OUT = 11;

	/**
	 * Number of frame types; the valid codes run from 0 to 11.
	 */
	public static final int BORDER_TYPES = 12;

	//---[ Private data ]--------------------------------------------
	private static final Insets zeroInsets = new Insets(0, 0, 0, 0);
	/**
	 * The one-, two- and four-pixel insets match the frame thicknesses; getBorderInsets returns
	 * these same instances on every call, so a change one caller makes to them shows up for every
	 * later caller.
	 */
	private static final Insets oneInsets = new Insets(1, 1, 1, 1);
	private static final Insets twoInsets = new Insets(2, 2, 2, 2);
	private static final Insets fourInsets = new Insets(4, 4, 4, 4);

	//---[ Private methods ]-----------------------------------------

	/**
	 * Draw a Quicktime-style border.
	 */

	static final void drawQTBorder(Graphics g, int w, int h, Color outline, Color edge1,
								   Color edge2, Color edge3, Color edge4)
	{
		// Builds a four-pixel frame in five colors: the outline lines start at 2 and end at w-3 so
		// the corners are cut, with single pixels at (1,1) and the other inner corners rounding
		// them off. edge1 and edge2 then fill the top and left of the second and third rings, and
		// edge3 and edge4 the bottom and right, each adding one corner pixel a ring further in.
		g.setColor(outline);
		g.drawLine(2, 0, w-3, 0);
		g.drawLine(2, h-1, w-3, h-1);
		g.drawLine(0, 2, 0, h-3);
		g.drawLine(w-1, 2, w-1, h-3);

		g.drawLine(1, 1, 1, 1);
		g.drawLine(w-2, 1, w-2, 1);
		g.drawLine(1, h-2, 1, h-2);
		g.drawLine(w-2, h-2, w-2, h-2);

		g.setColor(edge1);
		g.drawLine(2, 1, w-3, 1);
		g.drawLine(1, 2, 1, h-3);

		g.setColor(edge2);
		g.drawLine(2, 2, 2, h-3);
		g.drawLine(2, 2, w-3, 2);
		g.drawLine(3, 3, 3, 3);

		g.setColor(edge3);
		g.drawLine(2, h-2, w-3, h-2);
		g.drawLine(w-3, h-3, w-3, h-3);
		g.drawLine(w-2, 2, w-2, h-3);

		g.setColor(edge4);
		g.drawLine(3, h-3, w-4, h-3);
		g.drawLine(w-4, h-4, w-4, h-4);
		g.drawLine(w-3, 3, w-3, h-4);
	}

	//---[ Public methods ]------------------------------------------

	public final static void drawBorder(int type, Graphics g, int x, int y, int w, int h)
	{
		// Moves the origin to (x, y) so each case draws in 0..w-1 by 0..h-1; the closing translate
		// restores the caller's origin, and an unknown type draws nothing.
		g.translate(x, y);
		switch (type)
		{
			case LINE_LIGHT:
				g.setColor(ThreeDPrefs.lightEdgeColor);
				g.drawRect(0, 0, w-1, h-1);
				break;

			case LINE_DARK:
				g.setColor(ThreeDPrefs.darkEdgeColor);
				g.drawRect(0, 0, w-1, h-1);
				break;

			// Thin frames are one pixel wide: for w=10, h=5 the light color covers the left column
			// y 0..3 and the top row x 0..8, and the dark color the right column y 1..4 and the
			// bottom row x 1..9. LOWERED_THIN swaps the colors.
			case RAISED_THIN:
				g.setColor(ThreeDPrefs.lightEdgeColor);
				g.drawLine(0, 0, 0, h-2);
				g.drawLine(0, 0, w-2, 0);
				g.setColor(ThreeDPrefs.darkEdgeColor);
				g.drawLine(w-1, h-1, w-1, 1);
				g.drawLine(w-1, h-1, 1, h-1);
				break;

			case LOWERED_THIN:
				g.setColor(ThreeDPrefs.darkEdgeColor);
				g.drawLine(0, 0, 0, h-2);
				g.drawLine(0, 0, w-2, 0);
				g.setColor(ThreeDPrefs.lightEdgeColor);
				g.drawLine(w-1, h-1, w-1, 1);
				g.drawLine(w-1, h-1, 1, h-1);
				break;

			// Thick frames draw two lines per side, the inner one a pixel shorter, which fills the
			// two-pixel insets.
			case RAISED_THICK:
				g.setColor(ThreeDPrefs.lightEdgeColor);
				g.drawLine(0, 0, w-1, 0);
				g.drawLine(0, 1, w-2, 1);
				g.drawLine(0, 0, 0, h-1);
				g.drawLine(1, 0, 1, h-2);
				g.setColor(ThreeDPrefs.darkEdgeColor);
				g.drawLine(w-1, h-1, 1, h-1);
				g.drawLine(w-1, h-2, 2, h-2);
				g.drawLine(w-1, h-1, w-1, 1);
				g.drawLine(w-2, h-1, w-2, 2);
				break;

			case LOWERED_THICK:
				g.setColor(ThreeDPrefs.darkEdgeColor);
				g.drawLine(0, 0, w-1, 0);
				g.drawLine(0, 1, w-2, 1);
				g.drawLine(0, 0, 0, h-1);
				g.drawLine(1, 0, 1, h-2);
				g.setColor(ThreeDPrefs.lightEdgeColor);
				g.drawLine(w-1, h-1, 1, h-1);
				g.drawLine(w-1, h-2, 2, h-2);
				g.drawLine(w-1, h-1, w-1, 1);
				g.drawLine(w-2, h-1, w-2, 2);
				break;

			// Etched frames overlay w-2 by h-2 rectangles offset by one pixel; drawRect spans
			// width+1 pixels, so the second reaches x = w-1, and the color drawn second wins where
			// they overlap.
			case ETCHED_OUT_THIN:
				g.setColor(ThreeDPrefs.lightEdgeColor);
				g.drawRect(0, 0, w-2, h-2);
				g.setColor(ThreeDPrefs.darkEdgeColor);
				g.drawRect(1, 1, w-2, h-2);
				break;

			case ETCHED_IN_THIN:
				g.setColor(ThreeDPrefs.darkEdgeColor);
				g.drawRect(0, 0, w-2, h-2);
				g.setColor(ThreeDPrefs.lightEdgeColor);
				g.drawRect(1, 1, w-2, h-2);
				break;

			// The same idea with four w-4 by h-4 rectangles at offsets 0 to 3, filling four
			// pixels.
			case ETCHED_OUT_THICK:
				g.setColor(ThreeDPrefs.lightEdgeColor);
				g.drawRect(0, 0, w-4, h-4);
				g.drawRect(1, 1, w-4, h-4);
				g.setColor(ThreeDPrefs.darkEdgeColor);
				g.drawRect(2, 2, w-4, h-4);
				g.drawRect(3, 3, w-4, h-4);
				break;

			case ETCHED_IN_THICK:
				g.setColor(ThreeDPrefs.darkEdgeColor);
				g.drawRect(0, 0, w-4, h-4);
				g.drawRect(1, 1, w-4, h-4);
				g.setColor(ThreeDPrefs.lightEdgeColor);
				g.drawRect(2, 2, w-4, h-4);
				g.drawRect(3, 3, w-4, h-4);
				break;

			// Both Quicktime-style frames use a black outline and differ only in the four edge
			// colors passed.
			case QT_IN:
				drawQTBorder(g, w, h, Color.black, new Color(90, 87, 90),
							 new Color(120, 117, 120), Color.white, new Color(197, 194, 197));
				break;

			case QT_OUT:
				drawQTBorder(g, w, h, Color.black, new Color(197, 194, 197), Color.white,
							 new Color(131, 129, 131), new Color(164, 161, 164));
				break;
		}
		g.translate(-x, -y);
	}


    /**
     * Draws a one-pixel frame shaped like RAISED_THIN, but at absolute coordinates without
     * translating, and with caller-chosen colors.
     */
    public final static void drawBorder(Graphics g, int ox, int oy, int w, int h,
                                        Color upperLeftColor, Color lowerRightColor)
    {
        g.setColor(upperLeftColor);
        g.drawLine(ox, oy, ox, oy + h - 2);
        g.drawLine(ox, oy, ox + w - 2, oy);
        g.setColor(lowerRightColor);
        g.drawLine(ox + w - 1, oy + h - 1, ox + w - 1, oy + 1);
        g.drawLine(ox + w - 1, oy + h - 1, ox + 1, oy + h - 1);
    }

	/**
	 * Every row marks every third pixel, starting one pixel further right than the row above: row
	 * 0 gets x 0,3,6, row 1 gets x 1,4,7 and row 3 repeats row 0, forming diagonal lines. Call it
	 * after normal painting so the dots lie on top.
	 */
	public static void drawDisabledState(Graphics g, JComponent c)
	{
		Dimension size = c.getSize();

		g.setColor(ThreeDPrefs.disableColor);

		for (int i = 0; i < size.height; i++)
		{
			for (int j = i % 3; j < size.width; j += 3)
			{
				g.drawLine(j, i, j, i);
			}
		}
	}

	/**
	 * Return the insets for the specified border type.
	 */
	public static Insets getBorderInsets(int type)
	{
		switch (type)
		{
			case LINE_DARK:
			case LINE_LIGHT:
			case RAISED_THIN:
			case LOWERED_THIN:
				return oneInsets;

			case RAISED_THICK:
			case LOWERED_THICK:
			case ETCHED_OUT_THIN:
			case ETCHED_IN_THIN:
				return twoInsets;

			case ETCHED_OUT_THICK:
			case ETCHED_IN_THICK:
				return fourInsets;

			case QT_IN:
			case QT_OUT:
				return fourInsets;
		}
		// Any code without a case, including one outside 0..11, is reported on standard error and
		// still gets the four-pixel insets.
		System.err.println("ThreeDUtils.getBorderInsets(): internal error");
		return fourInsets;
	}

	/**
	 * Return <CODE>true</CODE>, if the specified type number is lowered.
	 */
	public static boolean isLoweredBorderType(int type)
	{
		// Only the two plain lowered frames count; ETCHED_IN types and QT_IN return false.
		return ((type == LOWERED_THIN) || (type == LOWERED_THICK));
	}

	/**
	 * Set the rendering hints for rendering into the specified Graphics object.
	 */
	public final static void setRenderingHints(Graphics g)
	{
		// A Graphics that is not a Graphics2D is left unchanged; otherwise antialiasing follows
		// ThreeDPrefs.useAntiAliasing as read on this call.
		if (g instanceof Graphics2D)
		{
			((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
											  ThreeDPrefs.useAntiAliasing ? RenderingHints.VALUE_ANTIALIAS_ON
											  : RenderingHints.VALUE_ANTIALIAS_OFF);
			((Graphics2D) g).setRenderingHint(RenderingHints.KEY_RENDERING,
											  RenderingHints.VALUE_RENDER_QUALITY);
		}
	}

	// -----------------------------------------------------------------------
}
